// Bukkit server stand-in.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private Block block = new Block(Material.STONE);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Not in Bukkit: reads plugin.yml from the given folder, instantiates its main class, and
	 * gives it a data folder beside that folder named by plugin.yml.
	 */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, String> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.get("main"), true, loader).newInstance();
		plugin.init(this, new File(file.getAbsoluteFile().getParentFile(), description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Not in Bukkit: every verb but place names a player second, and an unknown player or verb
	 * throws.
	 */
	public String command(String line) throws Exception {
		String[] args = line.split(" ");
		if(args[0].equals("place")) {
			block = new Block(Material.valueOf(args[1]));
			return "block=" + block;
		}
		if(args[0].equals("join")) {
			players.put(args[1], new Player(Double.parseDouble(args[2]), Integer.parseInt(args[3]), args.length > 4 ? args[4] : null));
		}
		Player player = players.get(args[1]);
		if(player == null) {
			throw new IllegalArgumentException("no player " + args[1]);
		} else if(args[0].equals("join")) {
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if(args[0].equals("hold")) {
			short durability = Short.parseShort(args.length > 4 ? args[4] : "0");
			player.getInventory().stacks.add(0, new ItemStack(Material.valueOf(args[2]).getId(), Integer.parseInt(args[3]), durability));
		} else if(args[0].equals("click")) {
			Action action = Action.valueOf(args[2]);
			ItemStack item = player.getInventory().getItemInHand();
			pluginManager.callEvent(new PlayerInteractEvent(player, action, item, action == Action.RIGHT_CLICK_BLOCK ? block : null));
		} else if(args[0].equals("gamemode")) {
			player.setGameMode(GameMode.valueOf(args[2]));
		} else if(args[0].equals("regen")) {
			EntityRegainHealthEvent event = new EntityRegainHealthEvent(player, Double.parseDouble(args[3]), RegainReason.valueOf(args[2]));
			pluginManager.callEvent(event);
			if(!event.isCancelled()) {
				player.setHealth(Math.min(player.getHealth() + event.getAmount(), 20));
			}
		} else if(args[0].equals("food")) {
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, Integer.parseInt(args[2]));
			pluginManager.callEvent(event);
			if(!event.isCancelled()) {
				player.setFoodLevel(event.getFoodLevel());
			}
		} else {
			throw new IllegalArgumentException("no command " + args[0]);
		}
		return args[1] + " " + player + " block=" + block;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for(String arg : args) {
			server.load(new File(arg));
		}
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			try {
				System.out.println(server.command(in.nextLine()));
			} catch(Exception e) {
				System.out.println("bad line: " + e);
			}
		}
	}
}
