// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit has more actions; this stub has only this one.
	 */
	RIGHT_CLICK_BLOCK
}
