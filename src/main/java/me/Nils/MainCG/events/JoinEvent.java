/*
 * Prepares a player on join and undoes part of that on quit. A new player's stats are written to
 * the shared settings data and saved before anything reads them. Each join then sets adventure
 * mode, shows a welcome title, builds the sidebar and colors the tab-list name. On quit the player
 * leaves MinetopiaCG.loon again.
 */
package me.Nils.MainCG.events;

import me.Nils.MainCG.MinetopiaCG;
import me.Nils.MainCG.SettingsManager;
import me.Nils.MainCG.over.ScoreboardManager;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEvent implements Listener {
	
    static SettingsManager settings = SettingsManager.getInstance();
	
    MinetopiaCG plugin;
	    
    public JoinEvent(MinetopiaCG instance) 
    {
    	plugin = instance;
	}
	
    @SuppressWarnings("deprecation")
	@EventHandler
    public void onJoin(PlayerJoinEvent e) 
    {
    	Player p = e.getPlayer();
    	    	
        // A missing ".baan" entry marks a first join, and only then are the defaults written.
        if(settings.getData().getString(p.getName() + ".baan") == null) 
        {
        	settings.getData().addDefault(p.getName() + ".baan", "Burger");
        	settings.getData().addDefault(p.getName() + ".geld", 10000);
        	settings.getData().addDefault(p.getName() + ".color", "&6");
        	settings.getData().addDefault(p.getName() + ".level", 1);
        	settings.getData().addDefault(p.getName() + ".fitheid", 50);
        	settings.getData().addDefault(p.getName() + ".dorst", 9000);
        	settings.getData().addDefault(p.getName() + ".minutedorst", "0");
        	settings.getData().addDefault(p.getName() + ".move", "0");
        	settings.getData().addDefault(p.getName() + ".tijd", "0");
        	// addDefault alone only registers the values; copyDefaults(true) copies them into the
        	// data itself, so saveData writes them to disk.
        	settings.getData().options().copyDefaults(true);
        	settings.saveData();
	    }
        // Every join adds the player to MinetopiaCG.loon, so his ".tijd" goes on counting.
        MinetopiaCG.loon.add(p);
        p.setGameMode(GameMode.ADVENTURE);
        p.sendTitle(ChatColor.AQUA + "Welkom terug, " + ChatColor.BLUE + p.getName(), ChatColor.DARK_AQUA + "We laden je gegevens in!");
      	// ScoreboardManager.sb reads ".geld", ".baan" and ".level", so it has to run after the
      	// defaults above exist for a first-time player.
      	ScoreboardManager.sb(p);
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',  "&a&l[&r&a+&a&l] &2" + p.getName()));
        // Operators get a dark red list name; everyone else gets the stored ".color" code, which
        // is "&6" unless it was changed later.
        if(p.isOp())
    	{
    		p.setPlayerListName(ChatColor.DARK_RED + p.getName());
    	} 
    	else
    	{
    		p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', settings.getData().getString(p.getName() + ".color") + p.getName()));
    	}
    }
    
    @EventHandler
    public void onQuit(PlayerQuitEvent e) 
    {
    	Player p = e.getPlayer();
    	e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',  "&4&l[&r&4-&4&l] &c" + e.getPlayer().getName()));
    	// Removing the player here pairs with the add in onJoin, so loon holds only players who
    	// are online.
    	MinetopiaCG.loon.remove(p);
	}
}
