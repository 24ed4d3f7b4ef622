/*
 * Picks a random temperature, whole part 0 to 24 and decimal part 0 to 89, then rebuilds each
 * online player's sidebar.
 */
package me.Nils.MainCG.over;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Temperatuur 
{
	static int temperatuur;
	static int plus;
	
    public static void updateTemperatuur()
    {
		Random r = new Random();
		
		temperatuur = r.nextInt(25);
		
		plus = r.nextInt(90);
		
		for(Player p : Bukkit.getOnlinePlayers())
		{
			ScoreboardManager.sb(p);
		}
    }
}
