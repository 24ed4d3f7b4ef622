/*
 * Plugin entry point: on enable it starts two scheduled tasks, sets up SettingsManager, registers
 * four event listeners and the MinetopiaCG command executor, turns on default copying for the data
 * and config, and passes each online player to ScoreboardManager.sb. One task calls
 * Temperatuur.updateTemperatuur every 2000 ticks. The other counts time for the players in the
 * static loon list and pays a level-based wage into their stored balance, reading and writing
 * per-player data keyed by player name.
 */
package me.Nils.MainCG;

import java.util.ArrayList;

import me.Nils.MainCG.ATM.FirstATM;
import me.Nils.MainCG.Command.MinetopiaCommand;
import me.Nils.MainCG.events.ChatEvent;
import me.Nils.MainCG.events.JoinEvent;
import me.Nils.MainCG.fitheid.FitheidManager;
import me.Nils.MainCG.over.ScoreboardManager;
import me.Nils.MainCG.over.Temperatuur;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MinetopiaCG extends JavaPlugin {
	SettingsManager settings = SettingsManager.getInstance();

	/**
	 * This class only reads the list; startLoon counts time just for the players it holds.
	 */
	public static ArrayList<Player> loon = new ArrayList<Player>();

	public void onEnable() {
		// Both tasks are scheduled before settings.setup runs, but sync tasks run on the main
		// thread on a later tick, after onEnable returns, so setup is finished before their first
		// run.
		start();
		startLoon();

		this.settings.setup(this);
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new JoinEvent(this), this);
		pm.registerEvents(new ChatEvent(this), this);
		pm.registerEvents(new FirstATM(this), this);
		pm.registerEvents(new FitheidManager(this), this);

		// getCommand returns null when the command is not declared in plugin.yml, so this call
		// needs that declaration.
		getCommand("MinetopiaCG").setExecutor(new MinetopiaCommand());

		System.out.println("--------------------------");
		System.out.println("[MinetopiaCG] staat aan!");
		System.out.println("--------------------------");

		this.settings.getData().options().copyDefaults(true);
		this.settings.getConfig().options().copyDefaults(true);

		// Covers players already online when the plugin is enabled, for example after a reload.
		for (Player p : Bukkit.getOnlinePlayers())
			ScoreboardManager.sb(p);
	}

	public void onDisable() {

		System.out.println("--------------------------");
		System.out.println("[MinetopiaCG] staat uit!");
		System.out.println("--------------------------");
	}

	// Updates the temperature and reschedules itself
	public void start() {
		// Each run schedules the next one, so the temperature updates every 2000 ticks. At 20
		// ticks per second that is 100 seconds. If updateTemperatuur throws, the next run is never
		// scheduled and the updates stop.
		getServer().getScheduler().scheduleSyncDelayedTask(this,
				new Runnable() {

					public void run() {
						Temperatuur.updateTemperatuur();
						start();
					}
				}, 2000L);
	}

	/**
	 * Every 80 ticks (4 seconds at 20 ticks per second), with no initial delay, adds 1 to each
	 * listed player's ".tijd" counter and saves the data. When the counter reaches 3600, after
	 * 3600 runs or 288000 ticks, it resets to 0 and the player is paid 500 times their level into
	 * ".geld".
	 */
	public void startLoon() {
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this,
				new Runnable() {

					public void run() {
						if (loon.isEmpty()) {
						} else {
							for (Player p : loon) {
								// Read before the counter changes. It only selects the wage, so a
								// level outside 1 to 10, including a missing key read as 0, resets
								// the counter without paying anything.
								int level = settings.getData().getInt(p.getName() + ".level");
								settings.getData().set(p.getName() + ".tijd",
										(settings.getData().getInt(p.getName() + ".tijd") + 1));
								// Saved on every increment for every listed player, so the counter
								// in the file stays current between payouts.
								settings.saveData();
								if (settings.getData().getInt(p.getName() + ".tijd") >= 3600) {
									settings.getData().set(p.getName() + ".tijd", 0);
									// Each level n adds 500 × n to ".geld" and names that amount
									// in the message; level 3 adds 1500. Each branch reads the
									// balance, adds to it and saves in one step.
									if (level == 1) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "500");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 500));
										settings.saveData();
									} else if (level == 2) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "1000");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 1000));
										settings.saveData();
									} else if (level == 3) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "1500");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 1500));
										settings.saveData();
									} else if (level == 4) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "2000");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 2000));
										settings.saveData();
									} else if (level == 5) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "2500");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 2500));
										settings.saveData();
									} else if (level == 6) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "3000");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 3000));
										settings.saveData();
									} else if (level == 7) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "3500");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 3500));
										settings.saveData();
									} else if (level == 8) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "4000");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 4000));
										settings.saveData();
									} else if (level == 9) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "4500");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 4500));
										settings.saveData();
									} else if (level == 10) {
										p.sendMessage(ChatColor.DARK_AQUA + "Je hebt je uurloon ontvangen! Dit was " + ChatColor.AQUA + "5000");
										settings.getData().set(p.getName() + ".geld", (settings.getData().getInt(p.getName() + ".geld") + 5000));
										settings.saveData();
									}
								}
							}
						}
					}
				}, 0, 80L);
	}

}
