// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try(InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch(IOException e) {
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		// Malformed YAML throws here, unlike Bukkit, which logs it and returns an empty
		// configuration.
		Map<String, Object> map = new Yaml().load(in);
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
