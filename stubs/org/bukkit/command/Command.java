// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private final List<String> aliases;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	/** Whether the player typed this command's name or one of its aliases, in any case. */
	public boolean matches(String label) {
		for (String alias : aliases)
			if (alias.equalsIgnoreCase(label))
				return true;
		return name.equalsIgnoreCase(label);
	}
}
