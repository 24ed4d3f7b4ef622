/*
 * Entry point for /minetopiaCG: non-player senders are turned away, no arguments shows the main
 * menu, and otherwise the arguments go to the job, level and over handlers in turn.
 */
package me.Nils.MainCG.Command;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MinetopiaCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		// The menus are for players only; the console or another non-player sender is told so.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "Dit commando is alleen voor spelers!");
			return true;
		}
		Player player = (Player) sender;




		if (cmd.getName().equalsIgnoreCase("minetopiaCG"))
		{
			if (args.length == 0)
			{
			 Mainlist.ShowList(player);
				return true;
			}
		
			// Each handler checks args[0] itself; Job and Level ignore words not meant for them.
			Job.baan(args, player);
			Level.lvl(args, player);
			Over.over(args, player);
			return true;
		}
		return false;
	}
}
