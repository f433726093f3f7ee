/*
 * Plugin entry point: onEnable stores the static plugin and logger first, because Food.load reads
 * both, then loads food.yml and registers the listener.
 */
package me.sd5.nostarvation;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class NSMain extends JavaPlugin {
	
	public static final String chatName = ChatColor.GRAY + "[" + ChatColor.RED + "NoStarvation" + ChatColor.GRAY + "] ";
	public static NSMain plugin;
	public static Logger logger;
	
	@Override
	public void onEnable() {
		plugin = this;
		logger = getLogger();

		Food.load();
		
		getServer().getPluginManager().registerEvents(new NSEventListener(), this);
	}
	
}
