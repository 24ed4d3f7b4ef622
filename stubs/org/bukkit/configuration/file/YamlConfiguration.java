// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** An empty configuration where the file is absent, empty or unreadable. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			// Malformed YAML throws here; Bukkit logs it and returns empty.
			Map<String, Object> loaded = (Map<String, Object>) new Yaml().load(reader);
			if (loaded != null)
				config.root.putAll(loaded);
		} catch (IOException e) {
			// An absent file leaves it empty, as the API does.
		}
		return config;
	}
}
