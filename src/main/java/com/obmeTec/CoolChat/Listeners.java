/*
 * Rewrites each chat message by applying the configured text replacements whose permission the
 * sender holds, then sets the chat format from the configured "chat" template. Every top-level
 * config key is read as an entry with replacefrom, replaceto and permission values, and the
 * entries are applied in the order getKeys returns them.
 */
package com.obmeTec.CoolChat;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listeners implements Listener 
{

		@EventHandler
	    public void onChat(AsyncPlayerChatEvent e) 
	    {
	    	Player p = e.getPlayer();
	    	String message = e.getMessage();
	    	Set<String> list = ((Main)Main.getPlugin(Main.class)).getConfig().getKeys(false);
	    	for(String string : list)
	    	{
		    	String replaceFrom = ((Main)Main.getPlugin(Main.class)).getConfig().getString(string + ".replacefrom");
		    	String replaceTo = ((Main)Main.getPlugin(Main.class)).getConfig().getString(string + ".replaceto");
		    	String permission = ((Main)Main.getPlugin(Main.class)).getConfig().getString(string + ".permission");
		    	// top-level keys that are not replacement entries (like "chat") have no permission
		    	if(permission != null && p.hasPermission(permission) && !e.isCancelled())
		    	{
		    		message = message.replace(replaceFrom, replaceTo);
		    	}
		    	e.setMessage(message);
		    	// For the default template and a player named Steve, this gives "§7Steve >
		    	// §f%2$s", where %2$s marks where the event inserts the message.
		    	e.setFormat(ChatColor.translateAlternateColorCodes('&', ((Main)Main.getPlugin(Main.class)).getConfig().getString("chat").replace("[player]", p.getName()).replace("[message]", "%2$s")));
	    	}
	    }

}
