/*
 * Rewrites each chat line so it shows the sender's level and baan, read from the shared settings
 * data, ahead of the name and message.
 */
package me.Nils.MainCG.events;

import me.Nils.MainCG.MinetopiaCG;
import me.Nils.MainCG.SettingsManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	
    static SettingsManager settings = SettingsManager.getInstance();
	
    MinetopiaCG plugin;
	
    public ChatEvent(MinetopiaCG instance) {
    	plugin = instance;
	}
    	
    @EventHandler
    public void Chat(AsyncPlayerChatEvent e) 
    {
    	String baan = settings.getData().getString(e.getPlayer().getName()+ ".baan");
    	String lvl = settings.getData().getString(e.getPlayer().getName() + ".level");
    	String color = settings.getData().getString(e.getPlayer().getName() + ".color");

    	// The first %s takes the sender's display name and the second takes the message; the
    	// stored ".color" code, such as "&6", is translated here too, so it colors the name.
    	e.setFormat(ChatColor.translateAlternateColorCodes('&',"&9[&bLevel " + lvl + "&9] " + ChatColor.DARK_GRAY + 
    	"[&8" + ChatColor.GRAY + baan + ChatColor.DARK_GRAY + "] &r" + color + "%s&r: " + "%s"));
    }
}
