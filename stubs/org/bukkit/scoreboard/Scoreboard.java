// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored; Bukkit throws on a taken name.
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar as a player sees it: the title, then the entries from the highest score down. */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<String>();
		for (Objective objective : objectives) {
			if (objective.slot != DisplaySlot.SIDEBAR)
				continue;
			lines.add(objective.displayName);
			List<Score> scores = new ArrayList<Score>(objective.scores.values());
			scores.sort((a, b) -> b.score - a.score);
			for (Score score : scores)
				lines.add(score.score + " " + score.entry);
		}
		return lines;
	}
}
