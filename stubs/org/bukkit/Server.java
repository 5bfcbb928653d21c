// Stand-in for a Bukkit server, run from console lines (see README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Economy economy = new Economy();
	private boolean vault, enabled = true;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.vault = !Arrays.asList(args).contains("novault");
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : description.getCommands().keySet())
			server.commands.put((String) name, new Command((String) name));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(server, description);
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim().split(" +"));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.disablePlugin(plugin);
	}

	private void run(String[] words) {
		Player player = players.get(words[1].startsWith("/") ? words[0] : words[1]);
		ItemStack hand = player == null ? null : player.getItemInHand();
		if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0 && enabled; i--)
				scheduler.tick();
		} else if (words[0].equals("join")) {
			callEvent(new PlayerJoinEvent(players.computeIfAbsent(words[1], Player::new)));
		} else if (!words[1].startsWith("/")) {
			if (words[0].equals("op"))
				player.setOp(true);
			if (words[0].equals("give"))
				player.getInventory().setItemInHand(new ItemStack(Material.getMaterial(Integer.parseInt(words[2])), 64));
			if (words[0].equals("click"))
				callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, hand.getType() == Material.AIR ? null : hand));
			if (words[0].equals("look"))
				System.out.println(words[1] + ": " + hand.getAmount() + " " + hand.getType() + " " + ChatColor.stripColor(hand.getItemMeta()
						.getDisplayName() + " " + hand.getItemMeta().getLore()) + " balance " + economy.getBalance(words[1]));
		} else if (enabled) {
			commands.get(words[1].substring(1)).execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			try {
				if (enabled && handler.getKey().getParameterTypes()[0].isInstance(event))
					handler.getKey().invoke(handler.getValue(), event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Joined players stay online until the run ends, unlike Bukkit, where players leave.
	 */
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Both managers are this server object, whereas Bukkit returns a separate PluginManager and
	 * ServicesManager.
	 */
	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin owner) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	public void disablePlugin(JavaPlugin owner) {
		if (enabled)
			owner.onDisable();
		// Afterwards handlers, commands and ticks just stop, whereas Bukkit unregisters the
		// plugin's listeners and cancels its tasks.
		enabled = false;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Every service class gets the one in-memory Economy, or null under novault, which is
		// Bukkit's answer when no provider is registered.
		return vault ? new RegisteredServiceProvider<T>(service.cast(economy)) : null;
	}
}
