// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
