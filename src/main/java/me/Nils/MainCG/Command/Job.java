/*
 * Handles the job subcommand: it prints help, creates and removes jobs in the plugin config, and
 * assigns, fires or makes CEO an online player by writing one job string under his name plus .baan
 * in the data file. The branch is picked first by the number of arguments and then by the second
 * word, and only senders with MinetopiaCG.baan get any reply. Both files must spell a job exactly
 * alike for the checks to match.
 */
package me.Nils.MainCG.Command;

import me.Nils.MainCG.SettingsManager;
import me.Nils.MainCG.over.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Job {
	/**
	 * Shared singleton used to read and save both the config holding jobs and the data file
	 * holding players' jobs.
	 */
	static SettingsManager settings = SettingsManager.getInstance();
	
	/**
	 * Runs for every non-empty argument list and does nothing unless the first word is job in any
	 * case or exactly baan; more than four words, or an unknown second word, also give no reply.
	 */
	public static void baan(String[] args, Player sender) {
		if(args[0].equalsIgnoreCase("job") || args[0].equals("baan"))
		{
			if(sender.hasPermission("MinetopiaCG.baan"))
			{
				if(args.length == 1 )	//speler heeft gewoon /MCG baan gedaan
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eJob / baan&b&l]&a=========="));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job create <job> &4- &8Maak een baan aan!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job remove <job> &4- &8Verwijder een baan!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job add <job> <speler> &4- &8Geef iemand een baan!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job ontsla <job> <speler> &4- &9ontsla iemand bij een baan!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c/MinetopiaCG job setCEO <job> <speler> &4- &8Maak iemand CEO"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a==========&b&l[&eJob / baan&b&l]&a=========="));
				}
				else if(args.length == 2)  //speler heeft /MCG baan <create> gedaan
				{
					// Two words means a subcommand was named without its job or player, so each
					// known one only gets a hint.
					if(args[1].equalsIgnoreCase("create"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan opgeven!"));	
					}
					else if(args[1].equals("remove"))
					{
						// Reached only for lower-case remove, since it is compared with equals
						// rather than equalsIgnoreCase.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan opgeven!"));	
					}
					else if(args[1].equalsIgnoreCase("add"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));	
					}
					else if(args[1].equalsIgnoreCase("ontsla"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));	
					}
					else if(args[1].equalsIgnoreCase("setCEO"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));	
					}

				}
				else if(args.length == 3) //speler heeft /MCG baan <create> <test> gedaan
				{
					if(args[1].equalsIgnoreCase("create"))
					{
						// A job counts as existing when its .name entry holds a value, so creating
						// one twice changes nothing.
						if(settings.getConfig().getString(args[2]+".name") == null)
						{
							// For example create Bakker adds Bakker.name and Bakker.rank, both set
							// to Bakker.
							settings.getConfig().addDefault(args[2] + ".name", args[2]);
							settings.getConfig().addDefault(args[2] + ".rank", args[2]);
							// addDefault only registers defaults, so copyDefaults(true) is needed
							// to copy them into the config before saving, or the job would not be
							// written.
							settings.getConfig().options().copyDefaults(true);
							settings.saveConfig();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &aSuccesvol de baan &6" + args[2] + " &aaangemaakt!"));	
						}
						else
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie baan bestaat al!"));	
						}
					}
					else if(args[1].equals("remove"))
					{
						if(settings.getConfig().getString(args[2]+".name") == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie baan bestaat niet!"));	
						}
						else
						{
							settings.getConfig().set(args[2] + ".name", null);
							settings.getConfig().set(args[2] + ".rank", null);
							// Clearing the job's own key drops its whole section; players whose
							// data still names this job keep that entry.
							settings.getConfig().set(args[2], null);
							settings.saveConfig();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &aSuccesvol de baan &6" + args[2] + " &averwijderd!"));	
						}
						
					}
					else if(args[1].equalsIgnoreCase("add"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));
					}
					else if(args[1].equalsIgnoreCase("ontsla"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));
					}
					else if(args[1].equalsIgnoreCase("setCEO"))
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cJe moet wel de naam van de baan en speler opgeven"));
					}
				}
				else if(args.length == 4) //speler heeft /MCG baan <add> <baan> <speler> gedaan
				{
					// Here args[2] is the job and args[3] the player; each branch first checks the
					// job by its bare key, not its .name entry, and then that the player is
					// online.
					if(args[1].equalsIgnoreCase("add"))
					{
						// Bukkit.getPlayer returns null for a player who is not online, and the
						// sender is then told so.
						Player target = Bukkit.getPlayer(args[3]);
						String baan = args[2];
						if(settings.getConfig().getString(baan) == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie baan bestaat niet! (Let op hoofdletters)"));	
						}
						else if(target == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie speler is niet online!"));	
						}
						else  if(baan.equals(settings.getData().getString(target.getName() + ".baan")))
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie speler werkt daar al!"));	
						}
						else
						{
							// Any earlier job string, including CEO of this same job, is replaced
							// by the bare job name.
							settings.getData().set(target.getName() + ".baan", baan);
							settings.saveData();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &aDe speler " + target.getName() + " werkt nu bij: &6" + baan + "&a!"));	
						}
					}
					else if(args[1].equalsIgnoreCase("ontsla"))
					{
						Player p = Bukkit.getPlayer(args[3]);
						String baan = args[2];
						if(settings.getConfig().getString(baan) == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie baan bestaat niet! (Let op hoofdletters)"));	
						}
						else if(p == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie speler is niet online!"));	
						}
						else  if(baan.equals(settings.getData().getString(p.getName() + ".baan")) || ("CEO " + baan).equals(settings.getData().getString(p.getName() + ".baan")))
						{
							// Both members and CEOs can be fired: for job Bakker a stored Bakker
							// or CEO Bakker matches, and either becomes Werkeloos.
							settings.getData().set(p.getName() + ".baan", "Werkeloos");
							settings.saveData();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &aDe speler " + p.getName() + " is nu Werkeloos!"));
							// His sidebar is rebuilt after the save, so it shows the new job.
							ScoreboardManager.sb(p);
							  
						}
						else
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie speler werkt daar niet!"));	
						}
					}
					else if(args[1].equalsIgnoreCase("setCEO"))
					{
						Player p = Bukkit.getPlayer(args[3]);
						String baan = args[2];
						if(settings.getConfig().getString(baan) == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie baan bestaat niet! (Let op hoofdletters)"));	
						}
						else if(p == null)
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &cDie speler is niet online!"));	
						}
						else
						{
							// A CEO is stored as the job name prefixed with CEO and a space,
							// replacing any earlier job; for Bakker the value becomes CEO Bakker,
							// which ontsla recognises.
							settings.getData().set(p.getName() + ".baan", "CEO " + baan);
							settings.saveData();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l[&eMinetopiaCG&b&l] &aDe speler " + p.getName() + " is nu &6CEO " + baan + "&a!"));	
							ScoreboardManager.sb(p);
						}
					}
				}
			}
		}
	}

}
