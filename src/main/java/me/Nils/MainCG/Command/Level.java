package me.Nils.MainCG.Command;

import me.Nils.MainCG.SettingsManager;
import me.Nils.MainCG.over.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Handles the level subcommand for players who hold the MinetopiaCG.level permission.
 */
public class Level {
	static SettingsManager settings = SettingsManager.getInstance();
	
	public static void lvl(String[] args, Player sender)
	{
		if(args[0].equalsIgnoreCase("level") || args[0].equals("lvl"))
		{
			if(sender.hasPermission("MinetopiaCG.level"))
			{
				if(args.length == 1)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eLevel&b&l]&a=========="));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG level set <speler> <level> &4- &8Verander het level van een speler!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eLevel&b&l]&a=========="));
				}
				else if(args.length == 2)
				{
					if(args[1].equalsIgnoreCase("set")) 
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de speler en het level opgeven!"));	
					}
				}
				else if(args.length == 3)
				{
					if(args[1].equalsIgnoreCase("set"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de speler en het level opgeven!"));	
					}
				}
				else if(args.length == 4) 
				{
							String player = args[2];			//naam speler
							Player p = Bukkit.getPlayer(player);
							// A whole number is stored as a number, so the wage task can read it;
							// other input is saved as given.
							String lvl = args[3];				//level
							settings.getData().set(player + ".level", lvl.matches("\\d{1,9}") ? Integer.valueOf(lvl) : lvl);
							settings.saveData();
							sender.sendMessage(ChatColor.GREEN + "Succes!");
							// p is null when the named player is offline; the level is saved all
							// the same, and his sidebar is built when he joins.
							if(p != null)
								ScoreboardManager.sb(p);
				}
			
			}
			
		}
	}

}
