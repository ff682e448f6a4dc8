/*
 * Feeds space-separated chat lines (name, comma-separated permissions, message) to JavaPlugin.main
 * on standard input and compares what it prints, first with no config and then after writing a
 * config.yml that holds a replacement rule.
 */
package com.obmeTec.CoolChat;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.nio.file.*;

import org.bukkit.plugin.java.JavaPlugin;

public class CoolChatTest
{
	static String chat(Path plugins, String lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
		System.setOut(new PrintStream(out));
		JavaPlugin.main(new String[] { plugins.toString() });
		return out.toString(UTF_8);
	}

	public void testChat() throws Exception
	{
		Path plugins = Files.createTempDirectory("plugins");
		// Bo has neither permission, so the heart and the colour code stay literal.
		assert chat(plugins, "Al coolchat.heart,coolchat.colorchat <3 &cA 5%\nBo - <3 &c\n").equals("§7Al > §f❤ §cA 5%\n§7Bo > §f<3 &c\n");
		Files.writeString(plugins.resolve("CoolChat/config.yml"), "a.replacefrom: hi\na.replaceto: yo\na.permission: p\n");
		assert chat(plugins, "Al p,coolchat.heart hi <3\n").equals("§7Al > §fyo <3\n");
	}
}
