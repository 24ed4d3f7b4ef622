/*
 * Reads one player's stored amounts of six kinds from the SettingsManager data, keyed by the
 * player's name, and shows them as item stacks in a 54-slot inventory that it opens for that
 * player. For each kind, a "…stacks" entry is divided by 64 to give a count of full 64-item
 * stacks, and a second, plain entry gives the size of one more stack placed right after them. Each
 * kind gets one row of nine slots: diamond blocks in the top row, then emerald blocks, gold
 * blocks, iron blocks, gold ingots and gold nuggets. Nothing is written back to the data.
 */
package me.Nils.MainCG.ATM;

import me.Nils.MainCG.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Builds the 54-slot "Bank" inventory (6 rows of 9, a row for each kind) from the per-player
 * amounts in the data file, and opens it for the player.
 */
public class ATM
{

  /**
   * Full-stack counts per kind, kept as instance state; every onATM call assigns all six in its
   * if/else chains before reading them, so no count carries over from an earlier call on the same
   * instance.
   */
  int dias = 0;
  int ems = 0;
  int gold = 0;
  int irons = 0;
  int gingot = 0;
  int gnugget = 0;
  /**
   * Its data section supplies every amount read below, the same way MinetopiaCG reads it through
   * getInstance.
   */
  SettingsManager settings = SettingsManager.getInstance();

  public void onATM(Player p) {
    // 54 slots give six rows of nine, one row per kind, with slot 0 at the top left.
    Inventory inv = Bukkit.createInventory(null, 54, ChatColor.YELLOW + "Bank");

    // A missing key reads as 0 through getInt. The plain entry is the size of the last stack in
    // the row, while the "stacks" entry is an item count that gets turned into whole stacks.
    int dia = this.settings.getData().getInt(p.getName() + ".diamond");
    int stacksdia = this.settings.getData().getInt(p.getName() + ".diamondstacks");
    int em = this.settings.getData().getInt(p.getName() + ".emerald");
    int stacksemerald = this.settings.getData().getInt(p.getName() + ".emeraldstacks");
    int g = this.settings.getData().getInt(p.getName() + ".gold");
    int stacksgold = this.settings.getData().getInt(p.getName() + ".goldstacks");
    int i = this.settings.getData().getInt(p.getName() + ".iron");
    int stacksiron = this.settings.getData().getInt(p.getName() + ".ironstacks");
    int gi = this.settings.getData().getInt(p.getName() + ".ingot");
    int stacksgingot = this.settings.getData().getInt(p.getName() + ".ingotstacks");
    int gn = this.settings.getData().getInt(p.getName() + ".nugget");
    int stacksgnugget = this.settings.getData().getInt(p.getName() + ".nuggetstacks");
    if (stacksdia == 0) {
      this.dias = 0;
    }
    else {
      // Integer division counts whole stacks and drops the rest: 130 gives 2 and 63 gives 0. The
      // dropped part is not added to the last stack, which takes its size from the separate plain
      // entry.
      this.dias = (stacksdia / 64);
    }if (stacksemerald == 0) {
      this.ems = 0;
    }
    else {
      this.ems = (stacksemerald / 64);
    }if (stacksgold == 0) {
      this.gold = 0;
    }
    else {
      this.gold = (stacksgold / 64);
    }if (stacksiron == 0) {
      this.irons = 0;
    }
    else {
      this.irons = (stacksiron / 64);
    }if (stacksgingot == 0) {
      this.gingot = 0;
    }
    else {
      this.gingot = (stacksgingot / 64);
    }if (stacksgnugget == 0)
      this.gnugget = 0;
    else {
      this.gnugget = (stacksgnugget / 64);
    }
    // Eight full stacks of 64 per kind, plus a ninth whose size is the plain stored amount and
    // which goes right after the full ones.
    ItemStack dia1 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia2 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia3 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia4 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia5 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia6 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia7 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia8 = new ItemStack(Material.DIAMOND_BLOCK, 64);
    ItemStack dia9 = new ItemStack(Material.DIAMOND_BLOCK, dia);
    ItemStack em1 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em2 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em3 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em4 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em5 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em6 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em7 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em8 = new ItemStack(Material.EMERALD_BLOCK, 64);
    ItemStack em9 = new ItemStack(Material.EMERALD_BLOCK, em);
    ItemStack g1 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g2 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g3 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g4 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g5 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g6 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g7 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g8 = new ItemStack(Material.GOLD_BLOCK, 64);
    ItemStack g9 = new ItemStack(Material.GOLD_BLOCK, g);
    ItemStack i1 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i2 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i3 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i4 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i5 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i6 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i7 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i8 = new ItemStack(Material.IRON_BLOCK, 64);
    ItemStack i9 = new ItemStack(Material.IRON_BLOCK, i);

    ItemStack gi1 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi2 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi3 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi4 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi5 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi6 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi7 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi8 = new ItemStack(Material.GOLD_INGOT, 64);
    ItemStack gi9 = new ItemStack(Material.GOLD_INGOT, gi);

    ItemStack gn1 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn2 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn3 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn4 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn5 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn6 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn7 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn8 = new ItemStack(Material.GOLD_NUGGET, 64);
    ItemStack gn9 = new ItemStack(Material.GOLD_NUGGET, gn);

    // Places dias full stacks from slot 0 onward and the ninth stack in the next slot. Example:
    // dias 2 puts dia1 and dia2 in slots 0 and 1 and dia9 in slot 2. Only counts 0 to 6 have a
    // branch, so at most seven slots of the row are used, and any other count leaves the row
    // empty.
    if (this.dias == 0) {
      inv.setItem(0, dia9);
    } else if (this.dias == 1) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia9);
    } else if (this.dias == 2) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia2);
      inv.setItem(2, dia9);
    } else if (this.dias == 3) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia2);
      inv.setItem(2, dia3);
      inv.setItem(3, dia9);
    } else if (this.dias == 4) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia2);
      inv.setItem(2, dia3);
      inv.setItem(3, dia4);
      inv.setItem(4, dia9);
    } else if (this.dias == 5) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia2);
      inv.setItem(2, dia3);
      inv.setItem(3, dia4);
      inv.setItem(4, dia5);
      inv.setItem(5, dia9);
    } else if (this.dias == 6) {
      inv.setItem(0, dia1);
      inv.setItem(1, dia2);
      inv.setItem(2, dia3);
      inv.setItem(3, dia4);
      inv.setItem(4, dia5);
      inv.setItem(5, dia6);
      inv.setItem(6, dia9);
    }
    // The other kinds fill a row each below it in the same way: emerald, gold, iron, ingot and
    // nugget.
    ItemStack[][] rows = {
        { em1, em2, em3, em4, em5, em6, em7, em8, em9 },
        { g1, g2, g3, g4, g5, g6, g7, g8, g9 },
        { i1, i2, i3, i4, i5, i6, i7, i8, i9 },
        { gi1, gi2, gi3, gi4, gi5, gi6, gi7, gi8, gi9 },
        { gn1, gn2, gn3, gn4, gn5, gn6, gn7, gn8, gn9 } };
    // Same order as the rows array, so the index row pairs each row of stacks with its full-stack
    // count.
    int[] full = { this.ems, this.gold, this.irons, this.gingot, this.gnugget };
    for (int row = 0; row < rows.length; row++) {
      // Same range as the diamond chain: a count outside 0 to 6 leaves that row empty.
      if (full[row] >= 0 && full[row] <= 6) {
        for (int slot = 0; slot < full[row]; slot++) {
          // Row 0 of this array is inventory row 1, so its slots start at 9. For gold (row 1) with
          // a count of 3, the full stacks go to slots 18, 19 and 20.
          inv.setItem(9 * (row + 1) + slot, rows[row][slot]);
        }
        // The ninth stack goes right after the full ones; with gold's count of 3 that is slot 21.
        // The highest slot reached is 9 * 5 + 6 = 51, inside the 54 slots.
        inv.setItem(9 * (row + 1) + full[row], rows[row][8]);
      }
    }
    p.openInventory(inv);
  }
}
