// Stand-in of a server for the Bukkit API: a console that loads the plug-in from plugin.yml and lets
// a person join, type commands, chat, walk, click and let time pass. Not a real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * This is a concrete class here, while in Bukkit Server is an interface that the server software
 * implements; this one holds the players, commands and scheduler itself and is driven by console
 * lines.
 */
public class Server {
	/** The online players by their name in lower case. */
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File folder;
	private final PrintStream out;
	private JavaPlugin plugin;
	/** The console as a command sender; what it is sent is printed as [CONSOLE] text. */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	/** Starts the server in ./server and reads console lines until stop or the end of the input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("server"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Reads plugin.yml, makes the main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		// Only the commands section and the main and name keys are read; permissions declared in
		// plugin.yml are ignored, whereas Bukkit registers them.
		Map<String, Object> description = (Map<String, Object>) new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			Object aliases = command.getValue() == null ? null : command.getValue().get("aliases");
			commands.put(command.getKey(), new PluginCommand(command.getKey(), aliases == null ? new ArrayList<String>() : (List<String>) aliases));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"), commands);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Carries out one console line; see the README for the lines it takes. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		int count = words.length > 2 && words[2].matches("\\d+") ? Integer.parseInt(words[2]) : 1;
		Player player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		if (words[0].equals("tick")) {
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
				scheduler.tick();
		} else if (words[0].equals("join") && words.length > 1) {
			player = new Player(words[1], words.length > 2 && words[2].equals("op"), out);
			players.put(words[1].toLowerCase(), player);
			print(pluginManager.callEvent(new PlayerJoinEvent(player)).getJoinMessage());
		} else if (words[0].equals("console") && words.length > 1) {
			command(console, Arrays.copyOfRange(words, 1, words.length));
		} else if (player == null) {
			out.println("Unknown line or player: " + line);
		} else if (words[0].equals("quit")) {
			print(pluginManager.callEvent(new PlayerQuitEvent(player)).getQuitMessage());
			players.remove(words[1].toLowerCase());
		} else if (words[0].equals("cmd") && words.length > 2) {
			command(player, Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("chat")) {
			out.println(pluginManager.callEvent(new AsyncPlayerChatEvent(player, line.trim().split("\\s+", 3)[2])).line());
		} else if (words[0].equals("move")) {
			for (int i = 0; i < count; i++)
				pluginManager.callEvent(new PlayerMoveEvent(player));
		} else if (words[0].equals("rightclick") && words.length > 2) {
			Block block = new Block(Material.valueOf(words[2].toUpperCase()));
			cancelled("right-click", pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)));
		} else if (words[0].equals("click") && words.length > 2 && player.getOpenInventory() != null) {
			cancelled("click", pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(words[2]))));
		} else if (words[0].equals("give") && words.length > 2) {
			count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), count));
		} else if (words[0].equals("show")) {
			show(player);
		} else {
			out.println("Unknown line: " + line);
		}
	}

	private void command(CommandSender sender, String[] typed) {
		for (PluginCommand command : commands.values()) {
			if (command.matches(typed[0])) {
				// Any sender reaches the executor, and its boolean result is dropped; Bukkit
				// checks the command's permission first and sends the usage text when the executor
				// returns false.
				command.execute(sender, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
				return;
			}
		}
		out.println("Unknown command: " + typed[0]);
	}

	private void print(String message) {
		if (message != null)
			out.println(message);
	}

	private void cancelled(String what, PlayerEvent event) {
		out.println("[" + event.getPlayer().getName() + "] " + what + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	private void show(Player player) {
		out.println(player.getName() + ": game mode " + player.getGameMode() + ", list name " + player.getPlayerListName());
		if (player.getScoreboard() != null)
			for (String entry : player.getScoreboard().sidebar())
				out.println("  sidebar: " + entry);
		for (PotionEffect effect : player.getActivePotionEffects())
			out.println("  effect: " + effect);
		items("inventory", player.getInventory());
		Inventory open = player.getOpenInventory();
		if (open != null) {
			out.println("  open: " + open.getName() + ", " + open.getSize() + " slots");
			items("open", open);
		}
	}

	private void items(String label, Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++)
			if (inventory.getItem(slot) != null)
				out.println("  " + label + " " + slot + ": " + inventory.getItem(slot));
	}
}
