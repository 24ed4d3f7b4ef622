// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit has many more materials.
	 */
	DIAMOND_BLOCK, EMERALD_BLOCK, GOLD_BLOCK, IRON_BLOCK, GOLD_INGOT, GOLD_NUGGET, STAINED_GLASS_PANE, DROPPER
}
