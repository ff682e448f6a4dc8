/*
 * Plugin entry point that registers the chat listener and prepares the configuration it reads:
 * replacement entries keyed by number, plus a "chat" format template.
 */
package com.obmeTec.CoolChat;

import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		Set<String> list = getConfig().getKeys(false);
		// The six sample entries are added only when the config has no top-level keys at all, so
		// any user-defined entry stops them from being added; entries 3 and 4 share one
		// permission.
		if (list.isEmpty()) 
		{   
			getConfig().addDefault("1.replacefrom", "<3");
			getConfig().addDefault("1.replaceto", "❤");
			getConfig().addDefault("1.permission", "coolchat.heart");
			getConfig().addDefault("2.replacefrom", "&");
			getConfig().addDefault("2.replaceto", "§");
			getConfig().addDefault("2.permission", "coolchat.colorchat");
			getConfig().addDefault("3.replacefrom", "(:");
			getConfig().addDefault("3.replaceto", "☺");
			getConfig().addDefault("3.permission", "coolchat.smile");
			getConfig().addDefault("4.replacefrom", "):");
			getConfig().addDefault("4.replaceto", "☹");
			getConfig().addDefault("4.permission", "coolchat.smile");
			getConfig().addDefault("5.replacefrom", "(V)");
			getConfig().addDefault("5.replaceto", "✔");
			getConfig().addDefault("5.permission", "coolchat.v");
			getConfig().addDefault("6.replacefrom", "(X)");
			getConfig().addDefault("6.replaceto", "✖");
			getConfig().addDefault("6.permission", "coolchat.x");
		}
		getConfig().addDefault("chat", "&7[player] > &f[message]");
		// Because copyDefaults is on, the defaults added above are written into the saved file.
		saveConfig();
	}
	
	
}
