// Bukkit API stand-in, and the stand-in server (the start), fed chat on standard input.
package org.bukkit.plugin.java;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private static JavaPlugin enabled;
	private final Server server = new Server();
	private final Config config = new Config();
	private Path file;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(enabled); }
	public void onEnable() { }
	public Server getServer() { return server; }
	public Config getConfig() { return config; }

	public void saveDefaultConfig()
	{
		if (Files.notExists(file))
			save(JavaPlugin.class.getResourceAsStream("/config.yml"));
	}

	public void saveConfig()
	{
		save(new ByteArrayInputStream(new Yaml().dump(config).getBytes(UTF_8)));
	}

	private void save(InputStream in)
	{
		try (in)
		{
			Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws Exception
	{
		Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		enabled = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		enabled.file = Files.createDirectories(Path.of(args.length > 0 ? args[0] : "plugins", description.get("name"))).resolve("config.yml");
		if (Files.exists(enabled.file))
			enabled.config.load(new Yaml().load(Files.readString(enabled.file)), "");
		enabled.onEnable();
		Scanner in = new Scanner(System.in, UTF_8);
		PrintStream out = new PrintStream(System.out, true, UTF_8);
		while (in.hasNextLine())
		{
			String[] words = in.nextLine().split(" ", 3);
			var event = new AsyncPlayerChatEvent(new Player(words[0], List.of(words[1].split(","))), words[2]);
			for (Listener listener : enabled.server.listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
			out.printf(event.getFormat() + "%n", words[0], event.getMessage());
		}
	}

	public static class Server
	{
		private final List<Listener> listeners = new ArrayList<>();

		public Server getPluginManager() { return this; }
		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	}

	public static class Config extends LinkedHashMap<String, Object>
	{
		private boolean copyDefaults;

		public Config options() { return this; }
		public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
		public String getString(String path) { return Objects.toString(get(path), null); }

		/**
		 * Without copyDefaults the value is dropped, whereas Bukkit still keeps it as a default
		 * that getString falls back to.
		 */
		public void addDefault(String path, Object value)
		{
			if (copyDefaults)
				putIfAbsent(path, value);
		}

		/**
		 * The deep flag is ignored and only first path segments are returned, whereas Bukkit with
		 * deep true lists every nested path.
		 */
		public Set<String> getKeys(boolean deep)
		{
			return new LinkedHashSet<>(keySet().stream().map(path -> path.split("\\.")[0]).toList());
		}

		private void load(Map<?, ?> map, String prefix)
		{
			if (map != null)
				for (var entry : map.entrySet())
					if (entry.getValue() instanceof Map<?, ?> inner)
						load(inner, prefix + entry.getKey() + ".");
					else
						put(prefix + entry.getKey(), entry.getValue());
		}
	}
}
