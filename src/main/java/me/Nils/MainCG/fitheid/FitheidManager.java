/*
 * Tracks movement and thirst per player and turns the fitheid stat into potion effects. Each move
 * event lowers ".dorst" by one, raises ".move" by one and saves. When ".move" reaches 1000 and
 * fitheid is below 100, fitheid rises by one and ".move" resets to 0. The sidebar is then rebuilt,
 * and CheckFitheid swaps in the effects for the new value.
 */
package me.Nils.MainCG.fitheid;

import me.Nils.MainCG.MinetopiaCG;
import me.Nils.MainCG.SettingsManager;
import me.Nils.MainCG.over.ScoreboardManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FitheidManager implements Listener {
	
    static SettingsManager settings = SettingsManager.getInstance();
	
    MinetopiaCG plugin;
	    
    public FitheidManager(MinetopiaCG instance) 
    {
    	plugin = instance;
	}
    
    @EventHandler
    public void onMove(PlayerMoveEvent e) 
    {
    	Player p = e.getPlayer();
    	
    	// PlayerMoveEvent fires for turning the head as well as for walking, so both counters
    	// change on each such event, and the data is saved every time.
    	settings.getData().set(e.getPlayer().getName() + ".dorst", settings.getData().getInt(e.getPlayer().getName() + ".dorst") - 1);
    	settings.getData().set(e.getPlayer().getName() + ".move", settings.getData().getInt(e.getPlayer().getName() + ".move") + 1);
    	settings.saveData();
    	
    	// The message is sent only on the event where dorst becomes exactly 0, e.g. after 9000
    	// move events when starting from the default 9000.
    	if(settings.getData().getInt(e.getPlayer().getName() + ".dorst") == 0)
		{
    		e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cJe hebt dorst! Drink snel wat voor je uitdroogt!"));
		}
    	
    	// While fitheid is 100 this branch does not run, so ".move" is never reset and keeps
    	// climbing past 1000.
    	if(settings.getData().getInt(e.getPlayer().getName() + ".move") == 1000 && settings.getData().getInt(e.getPlayer().getName() + ".fitheid") < 100)
    	{
    		e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aJe hebt er een fitheid bijgekregen!"));
    		settings.getData().set(e.getPlayer().getName() + ".fitheid", settings.getData().getInt(e.getPlayer().getName() + ".fitheid") + 1);
    		settings.getData().set(e.getPlayer().getName() + ".move", 0);
    		settings.saveData();
    		ScoreboardManager.sb(p);
    		CheckFitheid(p);
    	}
    }
    
    /**
     * Sorts the stored fitheid into bands. Each band clears all active effects, then adds SPEED
     * (plus JUMP from 80) for 65 and up, or SLOW for values below 50. Values 50 to 64, including
     * the default 50, match no band, so existing effects stay. Example: 85 falls in 80..99 and
     * gives SPEED and JUMP with amplifier 1, i.e. level II.
     */
    public static void CheckFitheid(Player p)
    {
    	int fitheid = settings.getData().getInt(p.getName() + ".fitheid");
    	
    	if(fitheid >= 65 && fitheid < 80)
    	{
    		// Clearing first ensures that an effect from another band does not stay active next to
    		// the new one.
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		// Durations are in ticks, so 999999999 keeps the effect on for far longer than a
    		// normal session.
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 0));
    	}
    	else if(fitheid >= 80 && fitheid < 100)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 1));
    		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1));
    	}
    	else if(fitheid >= 100)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 2));
    		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 2));
    	}
    	else if(fitheid < 50 && fitheid >= 40)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 0));
    	}
    	else if(fitheid < 40 && fitheid >= 20)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 1));
    	}
    	else if(fitheid < 20 && fitheid >= 5)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 2));
    	}
    	else if(fitheid < 5 && fitheid != 0)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 3));
    	}
    	else if(fitheid == 0)
    	{
    		for(PotionEffect effect : p.getActivePotionEffects())	
    		{
    			p.removePotionEffect(effect.getType());
    		}
    		// Amplifier 5 gives Slowness VI, the strongest slow that CheckFitheid applies.
    		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 5));
    	}
    }
}
