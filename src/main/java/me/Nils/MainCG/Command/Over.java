/*
 * Prints a fixed menu of colour-coded lines to a player who typed the over subcommand with nothing
 * after it and holds the MinetopiaCG.over permission; nothing else is returned or stored.
 */
package me.Nils.MainCG.Command;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Handles the over subcommand: the menu of the parts that have no subcommand of their own.
 */
public class Over {
	public static void over(String[] args, Player sender)
	{
		// args[0] is read without a length check, so args must hold at least one word; the word
		// matches in any case.
		if(args[0].equalsIgnoreCase("over"))
		{
			// A missing permission or any extra word after over sends nothing at all, not even an
			// error.
			if(sender.hasPermission("MinetopiaCG.over") && args.length == 1)
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eOver&b&l]&a=========="));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cBank &4- &8Klik met rechts op een dropper om te storten en op te nemen!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cFitheid &4- &8Elke 1000 stappen geven je een fitheid erbij!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cDorst &4- &8Elke stap kost je dorst!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cUurloon &4- &8Je krijgt level x 500 loon!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eOver&b&l]&a=========="));
			}
		}
	}
}
