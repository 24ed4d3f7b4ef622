// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** The player's own 36 slots; stacks hold at most 64. */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(null, 36, "Inventory");
	}

	public boolean contains(Material material) {
		for (ItemStack item : items)
			if (item != null && item.getType() == material)
				return true;
		return false;
	}

	/** Takes each amount from the stacks of its type; the part that could not be taken is not returned. */
	public void removeItem(ItemStack... remove) {
		for (ItemStack wanted : remove) {
			int left = wanted.getAmount();
			for (int slot = 0; slot < items.length && left > 0; slot++) {
				ItemStack item = items[slot];
				if (item == null || item.getType() != wanted.getType())
					continue;
				int taken = Math.min(left, item.getAmount());
				left -= taken;
				item.setAmount(item.getAmount() - taken);
				if (item.getAmount() == 0)
					items[slot] = null;
			}
		}
	}

	/** Tops up stacks of the same type, then fills empty slots; returns what did not fit, by argument. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> notStored = new HashMap<Integer, ItemStack>();
		for (int index = 0; index < add.length; index++) {
			ItemStack given = add[index];
			int left = given.getAmount();
			for (int slot = 0; slot < items.length && left > 0; slot++) {
				ItemStack item = items[slot];
				// Fills in slot order, not matching stacks first as Bukkit does.
				if (item == null)
					items[slot] = item = new ItemStack(given.getType(), 0);
				else if (item.getType() != given.getType())
					continue;
				// Every type stacks to 64 here, not its material's maximum.
				int put = Math.min(left, 64 - item.getAmount());
				left -= put;
				item.setAmount(item.getAmount() + put);
			}
			if (left > 0)
				notStored.put(index, new ItemStack(given.getType(), left));
		}
		return notStored;
	}
}
