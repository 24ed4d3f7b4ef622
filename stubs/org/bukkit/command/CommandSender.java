// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
