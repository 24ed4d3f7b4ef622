/*
 * Shares one pair of YAML configurations, config.yml and data.yml, kept in the plugin's data
 * folder. setup must run first: until then getConfig and getData return null. Callers change the
 * in-memory configuration and then call saveConfig or saveData to write it back to disk.
 */
package me.Nils.MainCG;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds config.yml (the jobs) and data.yml (the players) in the plugin's data folder.
 */
public class SettingsManager {
	static SettingsManager instance = new SettingsManager();

	FileConfiguration config;
	File cfile;
	FileConfiguration data;
	File dfile;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(JavaPlugin plugin) {
		plugin.getDataFolder().mkdirs();
		cfile = new File(plugin.getDataFolder(), "config.yml");
		dfile = new File(plugin.getDataFolder(), "data.yml");
		try {
			// createNewFile leaves an existing file untouched, so old data survives a restart; a
			// failure is only printed, and loading an absent file then gives an empty
			// configuration.
			cfile.createNewFile();
			dfile.createNewFile();
		} catch (IOException e) {
			System.out.println("[MinetopiaCG] Kon config.yml of data.yml niet maken!");
		}
		config = YamlConfiguration.loadConfiguration(cfile);
		data = YamlConfiguration.loadConfiguration(dfile);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public FileConfiguration getData() {
		return data;
	}

	public void saveConfig() {
		save(config, cfile);
	}

	public void saveData() {
		save(data, dfile);
	}

	void save(FileConfiguration file, File to) {
		try {
			// A failed write is only printed, so the in-memory values and the file can differ
			// afterwards.
			file.save(to);
		} catch (IOException e) {
			System.out.println("[MinetopiaCG] Kon " + to.getName() + " niet opslaan!");
		}
	}
}
