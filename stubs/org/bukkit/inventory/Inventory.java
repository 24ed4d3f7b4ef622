// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.inventory;

public class Inventory {
	private final Object holder;
	private final String title;
	final ItemStack[] items;

	public Inventory(Object holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public Object getHolder() {
		return holder;
	}

	public String getName() {
		return title;
	}
}
