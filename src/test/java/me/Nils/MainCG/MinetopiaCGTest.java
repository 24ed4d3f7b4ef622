/*
 * Runs the plugin end to end through the console Server: each test types lines such as join, cmd,
 * chat, move, click, give, tick and show. It then checks the printed text, with and without colour
 * codes, and what data.yml and config.yml hold on disk. Some tests change SettingsManager's shared
 * in-memory data directly to set a balance, fitness or thirst before the next line.
 */
package me.Nils.MainCG;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;

import me.Nils.MainCG.over.Temperatuur;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the plug-in in the stand-in server, in a fresh folder, and types console lines. */
class MinetopiaCGTest {
	/**
	 * JUnit gives each test a new empty folder, so plugins/MinetopiaCG starts without config.yml
	 * or data.yml.
	 */
	@TempDir
	File dir;
	/**
	 * Everything the server and its players print lands here; run resets it so each call sees only
	 * its own lines.
	 */
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;
	/**
	 * Output of the last run with colour codes kept, for checks on § codes that stripColor
	 * removes.
	 */
	String raw;

	@BeforeEach
	void start() throws Exception {
		// MinetopiaCG.loon is static and would outlive a test, so it is emptied before the next
		// server starts.
		MinetopiaCG.loon.clear();
		// true flushes on every println; UTF-8 matches the decoding in run, so § survives the
		// round trip.
		server = new Server(dir, new PrintStream(printed, true, "UTF-8"));
		// start registers this server with Bukkit and enables the plugin named in plugin.yml.
		server.start();
	}

	/** What the console printed for these lines, without colour codes. */
	String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines)
			server.handle(line);
		raw = printed.toString("UTF-8");
		return ChatColor.stripColor(raw);
	}

	String data(String path) {
		// Reads the file back from disk, not from memory, so these checks pass only for values the
		// plugin has saved; numbers come back as their text, such as "10000".
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/MinetopiaCG/data.yml")).getString(path);
	}

	String config(String path) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/MinetopiaCG/config.yml")).getString(path);
	}

	@Test
	void firstJoinWritesDefaultsAndShowsTheSidebar() throws Exception {
		// op makes Nils an operator; show prints his game mode, list name, sidebar entries and
		// effects.
		String out = run("join Nils op", "show Nils");
		// Pairs of key and expected text, checked two at a time below.
		String[] defaults = { "baan", "Burger", "geld", "10000", "color", "&6", "level", "1", "fitheid", "50",
				"dorst", "9000", "minutedorst", "0", "move", "0", "tijd", "0" };
		// Steps by 2: i=0 checks Nils.baan against Burger, i=2 checks Nils.geld against 10000, and
		// so on; the key doubles as the failure message.
		for (int i = 0; i < defaults.length; i += 2)
			assertEquals(defaults[i + 1], data("Nils." + defaults[i]), defaults[i]);
		assertTrue(out.contains("[Nils] title: Welkom terug, Nils"), out);
		assertTrue(out.contains("[+] Nils"), out);
		assertTrue(out.contains("game mode ADVENTURE, list name Nils"), out);
		// Checked on raw, because stripColor would remove §4, the DARK_RED code.
		assertTrue(raw.contains("list name \u00a74Nils"), "operator list name is dark red");
		// The expected text fixes both the order and the trailing spaces of the entries: the Geld
		// label at score 14, then the balance at 13.
		assertTrue(out.contains("sidebar: world\n  sidebar: 14 Geld:          \n  sidebar: 13  10000\n"), out);
		assertTrue(out.contains("11 Baan:          \n  sidebar: 10  Burger\n"), out);
		// Right after join, with no ticks yet, the temperature entry reads 0.0.
		assertTrue(out.contains("8 Temperatuur       \n  sidebar: 7  0.0\n"), out);
		assertTrue(out.contains("2 Level: \n  sidebar: 1  1\n"), out);
	}

	@Test
	void returningPlayerKeepsHisDataAndColour() throws Exception {
		// The first join writes Piet's defaults; the changed colour and balance are then saved to
		// disk before he joins again.
		run("join Piet", "quit Piet");
		SettingsManager.getInstance().getData().set("Piet.color", "&b");
		SettingsManager.getInstance().getData().set("Piet.geld", 300);
		SettingsManager.getInstance().saveData();
		run("join Piet");
		// 300 instead of 10000 shows that the second join keeps existing values rather than
		// rewriting the defaults.
		assertEquals("300", data("Piet.geld"));
		// Piet is no operator, so his list name takes the stored colour: &b becomes §b in front of
		// the name.
		assertEquals("\u00a7bPiet", Bukkit.getPlayer("Piet").getPlayerListName());
	}

	@Test
	void quitShowsTheQuitLine() throws Exception {
		run("join Nils");
		assertTrue(run("quit Nils").contains("[-] Nils"));
		// quit also removes the player from the server's map, so no one is left online.
		assertTrue(Bukkit.getOnlinePlayers().isEmpty());
	}

	@Test
	void chatShowsLevelJobAndColouredName() throws Exception {
		run("join Piet");
		// Exactly one line: level and job come from the default data, and stripping removes the
		// colour around the name.
		assertEquals("[Level 1] [Burger] Piet: hallo daar\n", run("chat Piet hallo daar"));
		// §6 comes from the default colour &6.
		assertTrue(raw.contains("\u00a76Piet"), raw);
	}

	@Test
	void commandWithoutArgumentsShowsTheMainMenu() throws Exception {
		run("join Nils");
		String out = run("cmd Nils minetopiacg");
		assertTrue(out.contains("/MinetopiaCG job - Het baan command!"), out);
		assertTrue(out.contains("/MinetopiaCG level - Het level command!"), out);
		assertTrue(out.contains("/minetopiaCG over - Het overige menu!"), out);
		// The console is not a Player, so the command refuses it.
		assertEquals("[CONSOLE] Dit commando is alleen voor spelers!\n", run("console MinetopiaCG"));
	}

	@Test
	void overMenuForThoseWithThePermission() throws Exception {
		// Player.hasPermission returns whether the player is an operator, so Nils passes every
		// permission check and Piet none.
		run("join Nils op", "join Piet");
		// MCG reaches the plugin's command through its name or aliases, in any case, and OVER in
		// capitals still opens the menu.
		String out = run("cmd Nils MCG OVER");
		assertTrue(out.startsWith("[Nils] ==========[Over]==========\n"), out);
		assertTrue(out.contains("dropper") && out.contains("Fitheid") && out.contains("Dorst") && out.contains("Uurloon"), out);
		assertTrue(out.endsWith("[Nils] ==========[Over]==========\n"), out);
		// A player without permission and a line with an extra word both print nothing, so the two
		// lines together give an empty string.
		assertEquals("", run("cmd Piet MCG over", "cmd Nils MCG over extra"));
	}

	@Test
	void jobCommandCreatesAssignsFiresAndRemovesJobs() throws Exception {
		run("join Nils op", "join Piet");
		assertTrue(run("cmd Nils MCG job").contains("/MinetopiaCG job setCEO <job> <speler> - Maak iemand CEO"));
		// Without permission even create prints nothing.
		assertEquals("", run("cmd Piet MCG job create Politie"));
		assertTrue(run("cmd Nils MCG job create Politie").contains("Succesvol de baan Politie aangemaakt!"));
		// create writes the job into config.yml under its own name, with rank set to that name.
		assertEquals("Politie", config("Politie.rank"));
		assertTrue(run("cmd Nils MCG job create Politie").contains("Die baan bestaat al!"));
		assertTrue(run("cmd Nils MCG job create").contains("Je moet wel de naam van de baan opgeven!"));
		assertTrue(run("cmd Nils MCG job add Politie").contains("Je moet wel de naam van de baan en speler opgeven"));
		assertTrue(run("cmd Nils MCG job add Brandweer Piet").contains("Die baan bestaat niet! (Let op hoofdletters)"));
		assertTrue(run("cmd Nils MCG job add Politie Piet").contains("De speler Piet werkt nu bij: Politie!"));
		assertEquals("Politie", data("Piet.baan"));
		assertTrue(run("cmd Nils MCG job add Politie Piet").contains("Die speler werkt daar al!"));
		// Ghost never joined, so each of the three subcommands refuses him.
		for (String sub : new String[] { "add", "ontsla", "setCEO" })
			assertTrue(run("cmd Nils MCG job " + sub + " Politie Ghost").contains("Die speler is niet online!"), sub);
		// Firing sets the job to Werkeloos, and the show in the same run sees the sidebar already
		// updated.
		assertTrue(run("cmd Nils MCG job ontsla Politie Piet", "show Piet").contains("sidebar: 10  Werkeloos"));
		assertEquals("Werkeloos", data("Piet.baan"));
		assertTrue(run("cmd Nils MCG job ontsla Politie Piet").contains("Die speler werkt daar niet!"));
		// setCEO stores the job as CEO followed by the job name.
		assertTrue(run("cmd Nils MCG job setCEO Politie Piet", "show Piet").contains("sidebar: 10  CEO Politie"));
		assertEquals("CEO Politie", data("Piet.baan"));
		assertTrue(run("cmd Nils MCG job remove Politie").contains("Succesvol de baan Politie verwijderd!"));
		assertTrue(run("cmd Nils MCG job remove Politie").contains("Die baan bestaat niet!"));
		// Creating another job makes config.yml be written again, and Politie must still be absent
		// from it.
		run("cmd Nils MCG job create Zorg");
		assertEquals(null, config("Politie"), "a removed job stays removed");
	}

	@Test
	void jobRemoveWithoutNameAsksForIt() throws Exception {
		run("join Nils op");
		// The whole output is this one line, so no usage text follows the error.
		assertEquals("[Nils] Je moet wel de naam van de baan opgeven!\n", run("cmd Nils MCG job remove"));
	}

	@Test
	void levelCommandSetsTheLevel() throws Exception {
		run("join Nils op", "join Piet");
		assertTrue(run("cmd Nils MCG level").contains("/MinetopiaCG level set <speler> <level>"));
		assertTrue(run("cmd Nils MCG level set Piet").contains("Je moet wel de naam van de speler en het level opgeven!"));
		assertTrue(run("cmd Nils MCG level set Piet 4", "show Piet").contains("[Nils] Succes!"));
		// The level sits at score 1 of the sidebar, under the Level label at 2.
		assertTrue(run("show Piet").contains("sidebar: 1  4"));
		assertEquals("4", data("Piet.level"));
		// A player who never joined still gets a level: the value goes straight into data.yml
		// under his name.
		assertTrue(run("cmd Nils MCG level set Ghost 2").contains("[Nils] Succes!"));
		assertEquals("2", data("Ghost.level"));
	}

	@Test
	void rightClickOnADropperOpensTheBank() throws Exception {
		run("join Nils");
		// Only a dropper opens the bank; any other block leaves the right-click event alone.
		assertEquals("[Nils] right-click not cancelled\n", run("rightclick Nils iron_block"));
		// The dropper opens the Bank inventory and the right-click event is cancelled.
		assertEquals("[Nils] opens inventory Bank\n[Nils] right-click cancelled\n", run("rightclick Nils dropper"));
		String out = run("show Nils");
		// Row one holds deposits (slot 0 takes 5000, slot 5 takes 1), row four (27 to 35) is
		// glass, and row five holds withdrawals (36 gives 5000, 41 gives 1).
		assertTrue(out.contains("open 0: DIAMOND_BLOCK x1 Diamondblock - Stort 5000!"), out);
		assertTrue(out.contains("open 5: GOLD_NUGGET x1 Goldnugget - Stort 1!"), out);
		for (int slot = 27; slot <= 35; slot++)
			assertTrue(out.contains("open " + slot + ": STAINED_GLASS_PANE"), out);
		assertTrue(out.contains("open 36: DIAMOND_BLOCK x1 Diamondblock - neem 5000 op!"), out);
		assertTrue(out.contains("open 41: GOLD_NUGGET x1 Goldnugget - neem 1 op!"), out);
	}

	@Test
	void bankDepositTakesTheBlock() throws Exception {
		run("join Nils", "rightclick Nils dropper");
		// Depositing without the matching block prints a refusal and leaves the balance at 10000.
		assertTrue(run("click Nils 0").contains("Je hebt geen 5000 in je inventory!"));
		assertEquals("10000", data("Nils.geld"));
		// give puts one diamond block in inventory slot 0; the click on bank slot 0 takes it and
		// adds 5000, so 10000 + 5000 = 15000.
		String out = run("give Nils diamond_block", "click Nils 0", "show Nils");
		assertTrue(out.contains("[Nils] Je hebt 5000 gestort!\n[Nils] click cancelled"), out);
		assertTrue(out.contains("sidebar: 13  15000"), out);
		// No item left in inventory slot 0 shows the block was taken.
		assertFalse(out.contains("inventory 0:"), out);
		assertEquals("15000", data("Nils.geld"));
	}

	@Test
	void bankWithdrawGivesTheBlockWhileTheBalanceCoversIt() throws Exception {
		run("join Nils", "rightclick Nils dropper");
		// Slot 37 gives an emerald block and takes 1000, so 10000 - 1000 = 9000.
		assertTrue(run("click Nils 37", "show Nils").contains("inventory 0: EMERALD_BLOCK x1"));
		assertEquals("9000", data("Nils.geld"));
		// 999 is one short of 1000, so the next withdrawal must refuse and leave only the first
		// emerald block.
		SettingsManager.getInstance().getData().set("Nils.geld", 999);
		String out = run("click Nils 37", "show Nils");
		assertTrue(out.contains("Je hebt geen 1000 op je rekening!"), out);
		assertTrue(out.contains("inventory 0: EMERALD_BLOCK x1\n"), out);
		// These three lines pin which bank slots get cancelled: 30 and 45 do, 20 does not.
		assertEquals("[Nils] click cancelled\n", run("click Nils 30"));
		assertEquals("[Nils] click not cancelled\n", run("click Nils 20"));
		assertEquals("[Nils] click cancelled\n", run("click Nils 45"));
		SettingsManager.getInstance().getData().set("Nils.geld", 5000);
		// Enough blocks to fill the inventory, so the 5000 withdrawal at slot 36 finds no room.
		run("give Nils diamond_block 2304", "click Nils 36");
		assertEquals(5000, SettingsManager.getInstance().getData().getInt("Nils.geld"), "a full inventory gets nothing and pays nothing");
	}

	@Test
	void walkingCostsThirstAndBuildsFitness() throws Exception {
		// One step costs one thirst, 9000 - 1 = 8999, and counts one move.
		run("join Nils", "move Nils");
		assertEquals("8999", data("Nils.dorst"));
		assertEquals("1", data("Nils.move"));
		// 999 more steps bring move to 1000, which adds one fitness point (50 + 1 = 51) and resets
		// the counter to 0.
		assertTrue(run("move Nils 999").contains("Je hebt er een fitheid bijgekregen!"));
		assertEquals("51", data("Nils.fitheid"));
		assertEquals("0", data("Nils.move"));
		// Each batch of 1000 moves reaches the fitness step again; starting from 65 the player
		// ends up with SPEED, starting from 40 with SLOW and no SPEED.
		SettingsManager.getInstance().getData().set("Nils.fitheid", 65);
		assertTrue(run("move Nils 1000", "show Nils").contains("effect: SPEED amplifier 0"));
		SettingsManager.getInstance().getData().set("Nils.fitheid", 40);
		String out = run("move Nils 1000", "show Nils");
		assertTrue(out.contains("effect: SLOW amplifier 0") && !out.contains("SPEED"), out);
		// From a thirst of 1, a single step prints the thirst warning.
		SettingsManager.getInstance().getData().set("Nils.dorst", 1);
		assertTrue(run("move Nils").contains("Je hebt dorst!"));
	}

	@Test
	void wageIsPaidAfterARejoin() throws Exception {
		// After a quit and a rejoin as operator, time is run to one tick before the wage: tijd
		// reads 3599 and the next tick pays.
		run("join Nils", "quit Nils", "join Nils op", "tick 287920");
		assertEquals("3599", data("Nils.tijd"));
		// Level 1 pays 1 x 500, so 10000 becomes 10500.
		assertTrue(run("tick 1").contains("[Nils] Je hebt je uurloon ontvangen! Dit was 500"));
		assertEquals("10500", data("Nils.geld"));
		run("cmd Nils MCG level set Nils 3");
		// At level 3 the wage is 3 x 500 = 1500, and 288000 more ticks pay it once more: 10500 +
		// 1500 = 12000.
		assertTrue(run("tick 288000").contains("Dit was 1500"));
		assertEquals("12000", data("Nils.geld"));
	}

	@Test
	void temperatureIsDrawnAgainEvery2000Ticks() throws Exception {
		// The field is private and static, so reflection reads it with a null target and puts -1
		// in it.
		Field temperatuur = Temperatuur.class.getDeclaredField("temperatuur");
		temperatuur.setAccessible(true);
		temperatuur.setInt(null, -1);
		String out = run("join Nils", "tick 2000", "show Nils");
		// (?s) lets . span lines; the value must have a whole part from 0 to 24 and a fraction of
		// 0 to 89, so 12.5 passes while 25.0 and -1.0 fail.
		assertTrue(out.matches("(?s).*sidebar: 7  (1?[0-9]|2[0-4])\\.([1-8]?[0-9])\n.*"), out);
	}
}
