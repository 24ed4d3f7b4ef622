/*
 * Prints the top-level help menu, which MinetopiaCommand shows when /minetopiaCG is run with no
 * arguments, listing the job, level and over subcommands between two banner lines.
 */
package me.Nils.MainCG.Command;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Mainlist {
	/**
	 * The & codes in each line become chat colours through translateAlternateColorCodes.
	 */
	public static void ShowList(Player sender)
	{
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eMinetopiaCG&b&l]&a=========="));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job &4- &8Het baan command!"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG level &4- &8Het level command!"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/minetopiaCG over &4- &8Het overige menu!"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eMinetopiaCG&b&l]&a=========="));
	}
}
