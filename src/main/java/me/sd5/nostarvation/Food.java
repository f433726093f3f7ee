/*
 * Holds each food's health change and potion effects, loaded from and saved to food.yml in the
 * plugin data folder. load must run first, after NSMain.plugin is set: it reads each constant's
 * section, clamps its saturation and parses its effects, then calls save to write every value
 * back. save rewrites all food sections from the in-memory values, and setSaturation calls it
 * again after each change. The listener finds foods by enum name through contains and valueOf,
 * while getByName matches the config key.
 */
package me.sd5.nostarvation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each constant pairs its section key in food.yml with a starting health change; negative values
 * hurt.
 */
public enum Food {
	
	APPLE("apple", 4),
	BAKED_POTATO("baked_potato", 6),
	BREAD("bread", 6),
	CAKE("cake", 6),
	CARROT_ITEM("carrot", 4),
	COOKED_BEEF("steak", 8),
	COOKED_CHICKEN("cooked_chicken", 6),
	COOKED_FISH("cooked_fish", 6),
	COOKIE("cookie", 1),
	ENCHANTED_GOLDEN_APPLE("enchanted_golden_apple", 4),
	GOLDEN_APPLE("golden_apple", 4),
	GOLDEN_CARROT("golden_carrot", 8),
	GRILLED_PORK("cooked_porkchop", 8),
	MELON("melon", 1),
	MILK_BUCKET("milk", 4),
	MUSHROOM_SOUP("mushroom_stew", 10),
	POISONOUS_POTATO("poisonous_potato", 2),
	PORK("raw_porkchop", 2),
	POTATO_ITEM("potato", 2),
	PUMPKIN_PIE("pumpkin_pie", 8),
	RAW_BEEF("raw_beef", 2),
	RAW_CHICKEN("raw_chicken", 2),
	RAW_FISH("raw_fish", 2),
	ROTTEN_FLESH("rotten_flesh", -4),
	SPECKLED_MELON("glistering_melon", 8),
	SPIDER_EYE("spider_eye", -2);
	
	private String configName;
	/**
	 * Current health change per item; load replaces it with the config value.
	 */
	private int saturation;
	/**
	 * Keeps the constructor value; neither load nor setSaturation changes it.
	 */
	private final int defaultSaturation;
	private List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
	/**
	 * Shared by all constants; save returns without writing until load has set both.
	 */
	private static FileConfiguration config;
	private static File configFile;
	
	Food(String configName, int saturation) {
		this.configName = configName;
		this.saturation = saturation;
		defaultSaturation = saturation;
	}
	
	public static void load() {
		if(configFile == null) {
			// Created once and reused on later loads.
			configFile = new File(NSMain.plugin.getDataFolder(), "food.yml");
		}
		config = YamlConfiguration.loadConfiguration(configFile);

	    // Look for defaults in the food.yml
	    InputStream is = NSMain.plugin.getResource("food.yml");
	    if (is != null) {
			YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(is);

	    	// Keys missing from the user's file fall back to the bundled food.yml, and
	    	// copyDefaults makes save write them into it.
	    	config.setDefaults(defaultConfig);
	    	config.options().copyDefaults(true);
			config.options().header("For information about how to configure this plugin see: \n" +
									"http://dev.bukkit.org/server-mods/nostarvation/pages/configuration/");
	    }

    	for(Food f : Food.values()) {
	    	ConfigurationSection foodSection = config.getConfigurationSection(f.configName);
	    	// Set directly, as the save in setSaturation would write over the entries of the foods not
	    	// loaded yet. Clamped to -20..20, e.g. 25 becomes 20.
	    	f.saturation = foodSection.getInt("saturation");
	    	if(f.getSaturation() < -20) {
	    		f.saturation = -20;
	    	}
	    	if(f.getSaturation() > 20) {
	    		f.saturation = 20;
	    	}
	    	List<String> effects = foodSection.getStringList("effects");
	    	for(String effect : effects) {
	    		// Entries read "name amplifier duration", e.g. "speed 1 200" gives amplifier 1 and
	    		// duration 200. A bad entry skips only that entry and logs it.
	    		String[] effectData = effect.split(" ");
				try {
		    		f.potionEffects.add(new PotionEffect(
		    				PotionEffectType.getByName(effectData[0].toUpperCase()),
		    				Integer.parseInt(effectData[2]),
		    				Integer.parseInt(effectData[1])));
				} catch(IllegalArgumentException | IndexOutOfBoundsException e) {
					NSMain.logger.log(Level.SEVERE, "Could not load potioneffects of food: " + f.name());
				}
	    	}
    	}

	    // Writes the merged defaults and clamped values back to disk.
	    Food.save();
	}

	public static void save() {
		if(config == null || configFile == null) {
			return;
		}
		
		for(Food f : Food.values()) {
			ConfigurationSection foodSection = config.getConfigurationSection(f.configName);
			foodSection.set("saturation", f.saturation);
			List<String> effects = new ArrayList<String>();
			for(PotionEffect e : f.potionEffects) {
				// Same "name amplifier duration" order that load parses, so a save and a reload
				// keep effects unchanged.
				effects.add(e.getType().getName().toLowerCase() + " " + e.getAmplifier() + " " + e.getDuration());
			}
			foodSection.set("effects", effects);
		}
		try {
			config.save(configFile);
		} catch (IOException e) {
			NSMain.logger.log(Level.SEVERE, "Could not save food to " + configFile, e);
		}
	}
	
	/**
	 * Matches enum constant names such as "COOKED_BEEF", not config keys such as "steak"; valueOf
	 * throws for unknown names, which becomes false.
	 */
	public static boolean contains(String food) {
		try {
			Food.valueOf(food);
			return true;
		} catch(IllegalArgumentException e) {
			return false;
		}
	}
	
	/**
	 * Returns the field's own list, so changes by callers are written by the next save.
	 */
	public List<PotionEffect> getPotionEffects() {
		return potionEffects;
	}
	
	public int getSaturation() {
		return saturation;
	}
	
	public int getDefaultSaturation() {
		return defaultSaturation;
	}

	public void setSaturation(int saturation) {
		this.saturation = saturation;
		// Saves the whole file right away.
		Food.save();
	}
	
	/**
	 * Matches the config key, e.g. "steak" gives COOKED_BEEF; returns null when none matches.
	 */
	public static Food getByName(String name) {
		for(Food food : Food.values()) {
			if(food.configName.equals(name)) {
				return food;
			}
		}
		return null;
	}

	public String getName() {
		return configName;
	}
	
}
