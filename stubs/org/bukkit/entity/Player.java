// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/** A player on the console server: what he is sent is printed as [NAME] text. */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final PrintStream out;
	private final World world = new World();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Collection<PotionEffect> effects = new ArrayList<PotionEffect>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private String listName;
	private Scoreboard scoreboard;
	private Inventory open;

	public Player(String name, boolean op, PrintStream out) {
		this.name = name;
		this.op = op;
		this.out = out;
		this.listName = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/** Without a plug-in that declares the permission, only an operator has it. */
	public boolean hasPermission(String permission) {
		// Ignores the name and any default in plugin.yml, so only an operator passes; Bukkit also
		// grants permissions declared with default true.
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void sendTitle(String title, String subtitle) {
		out.println("[" + name + "] title: " + title + " | " + subtitle);
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public World getWorld() {
		return world;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here; in Bukkit it resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		out.println("[" + name + "] opens inventory " + inventory.getName());
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		removePotionEffect(effect.getType());
		return effects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		for (PotionEffect effect : getActivePotionEffects())
			if (effect.getType() == type)
				effects.remove(effect);
	}
}
