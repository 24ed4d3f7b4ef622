/*
 * Turns dropper blocks into a bank terminal. Right-clicking a dropper opens a 45-slot menu titled
 * "Bank", where six items each stand for a fixed amount, and clicking one of them trades that item
 * against the player's balance. The interact handler builds and opens the menu through createATM.
 * The click handler recognises the menu by its null holder and colour-stripped title, then
 * deposits from the top row or withdraws from the bottom row. Balances are integers in the shared
 * SettingsManager data under the path "<player name>.geld"; the data is saved after each change
 * and the player's scoreboard is refreshed through ScoreboardManager.sb.
 */
package me.Nils.MainCG.ATM;

import me.Nils.MainCG.MinetopiaCG;
import me.Nils.MainCG.SettingsManager;
import me.Nils.MainCG.over.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Both event handlers run only once an instance is registered as a Bukkit listener; createATM is
 * static and can also be called without one.
 */
public class FirstATM implements Listener {
  /**
   * The singleton is fetched once per listener instance, and every balance read and write in
   * onClick goes through its getData section.
   */
  SettingsManager settings = SettingsManager.getInstance();
  MinetopiaCG plugin;
  
  public FirstATM(MinetopiaCG instance) {
    this.plugin = instance;
  }
  
  /**
   * A fresh inventory is built on each call and nothing is kept afterwards, so onClick has to
   * recognise the menu again from its holder and title alone.
   */
  public static void createATM(Player p) {
    // 45 slots make five rows of nine; the null holder and the "Bank" title are exactly what
    // onClick tests, so changing either one stops the clicks from being handled.
    Inventory inv = Bukkit.createInventory(null, 45, ChatColor.AQUA + "Bank");
    
    ItemStack diastorten = new ItemStack(Material.DIAMOND_BLOCK);
    ItemMeta diasmeta = diastorten.getItemMeta();
    
    ItemStack emeraldstorten = new ItemStack(Material.EMERALD_BLOCK);
    ItemMeta emsmeta = emeraldstorten.getItemMeta();
    
    ItemStack goldstorten = new ItemStack(Material.GOLD_BLOCK);
    ItemMeta goldsmeta = goldstorten.getItemMeta();
    
    ItemStack ironstorten = new ItemStack(Material.IRON_BLOCK);
    ItemMeta ironsmeta = ironstorten.getItemMeta();
    
    ItemStack ingotstorten = new ItemStack(Material.GOLD_INGOT);
    ItemMeta ingotsmeta = ingotstorten.getItemMeta();
    
    ItemStack nuggetstorten = new ItemStack(Material.GOLD_NUGGET);
    ItemMeta nuggetsmeta = nuggetstorten.getItemMeta();
    
    ItemStack diaop = new ItemStack(Material.DIAMOND_BLOCK);
    ItemMeta diameta = diaop.getItemMeta();
    
    ItemStack emeraldop = new ItemStack(Material.EMERALD_BLOCK);
    ItemMeta emmeta = emeraldop.getItemMeta();
    
    ItemStack goldop = new ItemStack(Material.GOLD_BLOCK);
    ItemMeta goldmeta = goldop.getItemMeta();
    
    ItemStack ironop = new ItemStack(Material.IRON_BLOCK);
    ItemMeta ironmeta = ironop.getItemMeta();
    
    ItemStack ingotop = new ItemStack(Material.GOLD_INGOT);
    ItemMeta ingotmeta = ingotop.getItemMeta();
    
    ItemStack nuggetop = new ItemStack(Material.GOLD_NUGGET);
    ItemMeta nuggetmeta = nuggetop.getItemMeta();
    
    // Display names only label the buttons, because onClick decides by material and raw slot, not
    // by name; the amounts written here must be kept in step with those in onClick by hand, e.g.
    // the diamond block shows 5000 and onClick adds or subtracts 5000.
    diasmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bDiamondblock &9- &1" + "Stort 5000!"));
    diastorten.setItemMeta(diasmeta);
    
    emsmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aEmeraldBlock &9- &2" + "Stort 1000!"));
    emeraldstorten.setItemMeta(emsmeta);
    
    goldsmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6GoldBlock &9- &e" + "Stort 500!"));
    goldstorten.setItemMeta(goldsmeta);
    
    ironsmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&rIronblock &9- &8" + "Stort 100!"));
    ironstorten.setItemMeta(ironsmeta);
    
    ingotsmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Goldingot &9- &e" + "Stort 10!"));
    ingotstorten.setItemMeta(ingotsmeta);
    
    nuggetsmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Goldnugget &9- &e" + "Stort 1!"));
    nuggetstorten.setItemMeta(nuggetsmeta);
    
    diameta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bDiamondblock &9- &1" + "neem 5000 op!"));
    diaop.setItemMeta(diameta);
    
    emmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aEmeraldBlock &9- &2" + "neem 1000 op!"));
    emeraldop.setItemMeta(emmeta);
    
    goldmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6GoldBlock &9- &e" + "neem 500 op!"));
    goldop.setItemMeta(goldmeta);
    
    ironmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&rIronblock &9- &8" + "neem 100 op!"));
    ironop.setItemMeta(ironmeta);
    
    ingotmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Goldingot &9- &e" + "neem 10 op!"));
    ingotop.setItemMeta(ingotmeta);
    
    nuggetmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Goldnugget &9- &e" + "neem 1 op!"));
    nuggetop.setItemMeta(nuggetmeta);
    
    // A plain pane used as a divider; its material has no case in onClick, so clicking it falls to
    // the default branch and does nothing beyond cancelling.
    ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
    
    // Deposit row order must match the raw-slot checks in onClick: 0 diamond, 1 emerald, 2 gold
    // block, 3 iron, 4 gold ingot, 5 gold nugget.
    inv.setItem(0, diastorten);
    inv.setItem(1, emeraldstorten);
    inv.setItem(2, goldstorten);
    inv.setItem(3, ironstorten);
    inv.setItem(4, ingotstorten);
    inv.setItem(5, nuggetstorten);
    
    // Slots 27-35 fill the fourth row, separating the deposit row from the withdraw row.
    inv.setItem(27, glass);
    inv.setItem(28, glass);
    inv.setItem(29, glass);
    inv.setItem(30, glass);
    inv.setItem(31, glass);
    inv.setItem(32, glass);
    inv.setItem(33, glass);
    inv.setItem(34, glass);
    inv.setItem(35, glass);
    
    // The withdraw row mirrors the deposit row, each withdraw slot being its deposit slot plus 36,
    // e.g. emerald at 1 and 37.
    inv.setItem(36, diaop);
    inv.setItem(37, emeraldop);
    inv.setItem(38, goldop);
    inv.setItem(39, ironop);
    inv.setItem(40, ingotop);
    inv.setItem(41, nuggetop);
    
    p.openInventory(inv);
  }
  
  @EventHandler
  public void interact(PlayerInteractEvent e) {
    Player p = e.getPlayer();
    // Only right-clicks on a block are handled, so clicks in the air and left-clicks pass through
    // untouched.
    if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
      Block block = e.getClickedBlock();
      // Every dropper counts as an ATM, wherever it stands; cancelling keeps the dropper's own
      // interaction from going ahead in place of the bank menu.
      if (block.getType() == Material.DROPPER) {
        e.setCancelled(true);
        createATM(p);
      } 
    } 
  }
  
  /**
   * Runs for every inventory click on the server, including clicks in the player's own inventory
   * below the menu, whose raw slots are 45 and up; such a click on, say, a diamond block at raw
   * slot 45 matches a case but neither slot check, so it only gets cancelled.
   */
  @EventHandler
  public void onClick(InventoryClickEvent e) {
    Inventory top = e.getInventory();
    // Any holderless inventory whose title reads "Bank" once colours are stripped is handled as
    // this menu.
    if (top.getHolder() != null || !ChatColor.stripColor(top.getName()).equals("Bank"))
      return; 
    // A null item returns before the click is cancelled.
    if (e.getCurrentItem() == null)
      return;
    // The cast assumes the clicker is a Player.
    Player p = (Player)e.getWhoClicked();
    // Read once and used only for the withdraw checks; deposits and withdrawals read the stored
    // value again when writing.
    int money = this.settings.getData().getInt(p.getName() + ".geld");

    // Every click on an item is cancelled, so no item moves into or out of the bank menu, a
    // shift-click from the player's own inventory included.
    e.setCancelled(true);
    // Slots 0-5 deposit an item, slots 36-41 withdraw one
    switch (e.getCurrentItem().getType()) {
      // Each case follows one pattern: the deposit slot takes one item from anywhere in the
      // player's inventory and adds its amount, while the withdraw slot gives one item if the
      // balance covers it and then subtracts.
      case DIAMOND_BLOCK:
        if (e.getRawSlot() == 0) {
          e.setCancelled(true);
          // contains only checks that at least one diamond block exists somewhere, and removeItem
          // then takes exactly one.
          if (p.getInventory().contains(Material.DIAMOND_BLOCK)) {
            p.getInventory().removeItem(new ItemStack(Material.DIAMOND_BLOCK, 1));
            // Sends the changed inventory to the client, so the removed block disappears from view
            // although the click itself was cancelled.
            p.updateInventory();
            // getInt yields 0 for a missing path, so a player without an entry starts from 0; e.g.
            // a balance of 200 becomes 5200 after one diamond block.
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 5000);
            // The data is written out on every deposit and withdrawal, not batched.
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b5000 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b5000 &9in je inventory!"));
          break;
        } 
        // Withdrawal needs the whole amount, e.g. a balance of 4999 is refused here but can still
        // withdraw an emerald block worth 1000.
        if (e.getRawSlot() == 36) {
          e.setCancelled(true);
          if (money >= 5000) {
            // An item that does not fit in the inventory is not paid out, and the balance stays.
            if (!p.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK)).isEmpty())
              break;
            // The balance is reduced only after addItem returned no leftovers, so the item and the
            // debit go together.
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 5000);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b5000 &9opgenomen!"));
            // The scoreboard is refreshed after saving so it shows the new balance.
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b5000 &9op je rekening!"));
        } 
        break;
      // Gold block uses deposit slot 2, withdraw slot 38 and an amount of 500.
      case GOLD_BLOCK:
        if (e.getRawSlot() == 2) {
          e.setCancelled(true);
          if (p.getInventory().contains(Material.GOLD_BLOCK)) {
            p.getInventory().removeItem(new ItemStack(Material.GOLD_BLOCK, 1));
            p.updateInventory();
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 500);
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b500 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b500 &9in je inventory!"));
          break;
        } 
        if (e.getRawSlot() == 38) {
          e.setCancelled(true);
          if (money >= 500) {
            if (!p.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK)).isEmpty())
              break;
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 500);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b500 &9opgenomen!"));
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b500 &9op je rekening!"));
        } 
        break;
      // Iron block uses deposit slot 3, withdraw slot 39 and an amount of 100.
      case IRON_BLOCK:
        if (e.getRawSlot() == 3) {
          e.setCancelled(true);
          if (p.getInventory().contains(Material.IRON_BLOCK)) {
            p.getInventory().removeItem(new ItemStack(Material.IRON_BLOCK, 1));
            p.updateInventory();
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 100);
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b100 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b100 &9in je inventory!"));
          break;
        } 
        if (e.getRawSlot() == 39) {
          e.setCancelled(true);
          if (money >= 100) {
            if (!p.getInventory().addItem(new ItemStack(Material.IRON_BLOCK)).isEmpty())
              break;
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 100);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b100 &9opgenomen!"));
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b100 &9op je rekening!"));
        } 
        break;
      // Emerald block uses deposit slot 1, withdraw slot 37 and an amount of 1000; the cases are
      // not in slot order, but the order has no effect.
      case EMERALD_BLOCK:
        if (e.getRawSlot() == 1) {
          e.setCancelled(true);
          if (p.getInventory().contains(Material.EMERALD_BLOCK)) {
            p.getInventory().removeItem(new ItemStack(Material.EMERALD_BLOCK, 1));
            p.updateInventory();
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 1000);
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b1000 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b1000 &9in je inventory!"));
          break;
        } 
        if (e.getRawSlot() == 37) {
          e.setCancelled(true);
          if (money >= 1000) {
            if (!p.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK)).isEmpty())
              break;
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 1000);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b1000 &9opgenomen!"));
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b1000 &9op je rekening!"));
        } 
        break;
      // Gold ingot uses deposit slot 4, withdraw slot 40 and an amount of 10.
      case GOLD_INGOT:
        if (e.getRawSlot() == 4) {
          e.setCancelled(true);
          if (p.getInventory().contains(Material.GOLD_INGOT)) {
            p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 1));
            p.updateInventory();
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 10);
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b10 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b10 &9in je inventory!"));
          break;
        } 
        if (e.getRawSlot() == 40) {
          e.setCancelled(true);
          if (money >= 10) {
            if (!p.getInventory().addItem(new ItemStack(Material.GOLD_INGOT)).isEmpty())
              break;
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 10);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b10 &9opgenomen!"));
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b10 &9op je rekening!"));
        } 
        break;
      // Gold nugget uses deposit slot 5, withdraw slot 41 and an amount of 1.
      case GOLD_NUGGET:
        if (e.getRawSlot() == 5) {
          e.setCancelled(true);
          if (p.getInventory().contains(Material.GOLD_NUGGET)) {
            p.getInventory().removeItem(new ItemStack(Material.GOLD_NUGGET, 1));
            p.updateInventory();
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") + 1);
            this.settings.saveData();
            ScoreboardManager.sb(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b1 &9gestort!"));
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b1 &9in je inventory!"));
          break;
        } 
        if (e.getRawSlot() == 41) {
          e.setCancelled(true);
          // With an amount of 1, any positive balance allows a withdrawal.
          if (money >= 1) {
            if (!p.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET)).isEmpty())
              break;
            this.settings.getData().set(p.getName() + ".geld", this.settings.getData().getInt(p.getName() + ".geld") - 1);
            this.settings.saveData();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt &b1 &9opgenomen!"));
            ScoreboardManager.sb(p);
            break;
          } 
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Je hebt geen &b1 &9op je rekening!"));
        } 
        break;
      // Glass panes, air and every other material land here, and the click is only cancelled.
      default:
        e.setCancelled(true);
        break;
    } 
  }
}
