// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private FileConfiguration defaults;
	private String header;

	public FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Options options() {
		return new Options();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		Files.write(file.toPath(), (text + new Yaml(options).dump(map)).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = to.putIfAbsent(entry.getKey(), entry.getValue());
			if(value instanceof Map && entry.getValue() instanceof Map) {
				copy((Map<String, Object>)entry.getValue(), (Map<String, Object>)value);
			}
		}
	}

	public class Options {

		/**
		 * Copies at once, so setDefaults must come first; Bukkit only sets a flag, and its getters
		 * also fall back to defaults, which these never do.
		 */
		public void copyDefaults(boolean copy) {
			if(copy) {
				copy(defaults.map, map);
			}
		}

		public void header(String text) {
			header = text;
		}
	}
}
