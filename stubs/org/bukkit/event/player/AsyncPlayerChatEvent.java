// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public void setFormat(String format) {
		// No format check here, unlike Bukkit.
		this.format = format;
	}

	/** The line others see: the format filled with the name and the message. */
	public String line() {
		return String.format(format, getPlayer().getName(), message);
	}
}
