// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	String displayName;
	DisplaySlot slot;
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/** One score an entry. */
	public Score getScore(String entry) {
		if (!scores.containsKey(entry))
			scores.put(entry, new Score(entry));
		return scores.get(entry);
	}
}
