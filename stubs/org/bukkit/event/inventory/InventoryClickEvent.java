// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click in the inventory the player has open; raw slots past the top one are his own inventory's. */
public class InventoryClickEvent extends PlayerEvent {
	private final int rawSlot;

	public InventoryClickEvent(Player player, int rawSlot) {
		super(player);
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() {
		return getPlayer().getOpenInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		int size = getInventory().getSize();
		// Outside clicks (negative slots) throw here; Bukkit returns null.
		return rawSlot < size ? getInventory().getItem(rawSlot) : getPlayer().getInventory().getItem(rawSlot - size);
	}

	public Player getWhoClicked() {
		return getPlayer();
	}
}
