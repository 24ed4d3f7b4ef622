// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values under dotted paths, kept as nested sections and written as YAML. */
public class FileConfiguration {
	final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean make) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map) && make)
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			section = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return section;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/**
	 * No fallback to defaults here; Bukkit's get returns a path's default when absent.
	 */
	Object get(String path) {
		Map<String, Object> section = section(path, false);
		return section == null ? null : section.get(last(path));
	}

	/** Null removes the path with all below it. */
	public void set(String path, Object value) {
		if (value == null) {
			Map<String, Object> section = section(path, false);
			if (section != null)
				section.remove(last(path));
		} else
			section(path, true).put(last(path), value);
	}

	/** The text of whatever stands at the path, a section included; null where nothing does. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** A number's value; 0 for anything else, a text of digits included, as the API does. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/** Writes each recorded default whose path holds nothing; the defaults are then used up. */
	public FileConfiguration copyDefaults(boolean copy) {
		// Copies now; in Bukkit this only sets a flag.
		if (copy) {
			for (Map.Entry<String, Object> entry : defaults.entrySet())
				if (get(entry.getKey()) == null)
					set(entry.getKey(), entry.getValue());
			defaults.clear();
		}
		return this;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		}
	}
}
