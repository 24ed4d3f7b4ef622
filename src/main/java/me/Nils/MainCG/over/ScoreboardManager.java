/*
 * Builds a new sidebar for one player showing money, baan, temperature and level. Each call
 * creates a fresh scoreboard and replaces the old one, so callers run it again whenever a value
 * changes. Values come from the shared settings data and from Temperatuur's static fields.
 */
package me.Nils.MainCG.over;

import me.Nils.MainCG.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {
	
    static SettingsManager settings = SettingsManager.getInstance();

    public static void sb(Player p)
    {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("dummy", "b");
			
		String title = p.getWorld().getName();
			
		obj.setDisplayName(ChatColor.GREEN + title);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
				
		// Sidebar entries are keyed by their text, so the trailing spaces and differing color
		// prefixes keep labels and values from merging into one row.
		Score money = obj.getScore(ChatColor.GREEN + "Geld:          ");
		Score money1 = obj.getScore(ChatColor.GREEN + " " + ChatColor.WHITE + settings.getData().getString(p.getName() + ".geld"));
		
		Score baan = obj.getScore(ChatColor.GREEN + "Baan:          ");
		Score baan1 = obj.getScore(ChatColor.RED + " " + ChatColor.WHITE + settings.getData().getString(p.getName()+ ".baan"));
		
		Score tempe = obj.getScore(ChatColor.GREEN + "Temperatuur       ");
		// Shows temperatuur and plus joined by a dot; for example, 12 and 7 give "12.7".
		Score tempe1 = obj.getScore(ChatColor.AQUA + " " + ChatColor.WHITE + Temperatuur.temperatuur +"."+ Temperatuur.plus); 
		
		Score level = obj.getScore(ChatColor.GREEN + "Level: ");
		Score lvl = obj.getScore(ChatColor.RED + " " + ChatColor.WHITE + settings.getData().getString(p.getName()+ ".level"));
		
		// The three blank spacers differ only in their color code, which keeps them as separate
		// rows.
		Score leeg1 = obj.getScore(ChatColor.RED + " ");
		Score leeg2 = obj.getScore(ChatColor.GREEN + " ");
		Score leeg3 = obj.getScore(ChatColor.AQUA + " ");
		
		// The sidebar orders rows by score, highest first, so money (14) is at the top and level
		// (1) at the bottom; scores 3 to 5 are unused.
		lvl.setScore(1);
		level.setScore(2);
		
		leeg1.setScore(6);
		
		tempe1.setScore(7);
		tempe.setScore(8);
		
		leeg2.setScore(9);
		baan1.setScore(10);
		baan.setScore(11);
		
		leeg3.setScore(12);
		
		
		money1.setScore(13);
		money.setScore(14);
		
		
		
		p.setScoreboard(board);
    }
}
