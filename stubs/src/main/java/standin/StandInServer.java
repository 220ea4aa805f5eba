// Stand-in for the host, a Minecraft server with the Bukkit API: just enough of it to load and drive one plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The server, its plug-in manager and its console, reading one line at a time. */
public class StandInServer implements Server, PluginManager, CommandSender {
	final PrintStream out;
	final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Logger logger = Logger.getLogger("Minecraft");
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	public StandInServer(final PrintStream out) {
		this.out = out;
		for (final String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, () -> name);
		}
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.load(new File(args[0]));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads the plug-in from a jar or a folder of classes, as a host does, and enables it. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
		plugin.initialize(this, description);
		plugin.onEnable();
	}

	/** Takes console lines until "stop" or the end of input, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			console(line);
		}
		plugin.onDisable();
	}

	/** Takes one console line; an exception is printed and the console goes on. */
	public void console(String line) {
		try {
			handle(line.trim(), line.trim().split(" +"));
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace(out);
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private void handle(String line, String[] words) throws Exception {
		StandInPlayer player = players.get(words[0].toLowerCase());
		if (player != null && words.length > 1 && words[1].startsWith("/")) {
			command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (player != null && words.length == 3 && words[1].equals("hold")) {
			player.getInventory().hold(material(words[2]).getId());
		} else if (player != null && words.length == 3 && words[1].equals("place")) {
			final int type = material(words[2]).getId();
			BlockPlaceEvent event = new BlockPlaceEvent(() -> type, player);
			call(event);
			out.println(player.getName() + (event.isCancelled() ? " was stopped placing " : " placed ") + words[2]);
		} else if (player != null && words.length > 2 && words[1].equals("say")) {
			String text = line.split(" +", 3)[2];
			PlayerChatEvent event = new PlayerChatEvent(player, text);
			call(event);
			if (!event.isCancelled()) {
				out.println("<" + player.getName() + "> " + text);
			}
		} else if (words[0].equals("join") && words.length == 2) {
			players.put(words[1].toLowerCase(), new StandInPlayer(this, words[1], new Location(worlds.get("world"), 0, 64, 0, 0, 0)));
			out.println(words[1] + " joined the game");
		} else if (words[0].equals("give") && words.length == 4) {
			players.get(words[1].toLowerCase()).getInventory().addItem(new ItemStack(material(words[2]).getId(), Integer.parseInt(words[3])));
		} else if (words[0].equals("look") && words.length == 2) {
			out.println(getPlayer(words[1]));
		} else if (!line.isEmpty()) {
			command(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}

	private void command(CommandSender sender, String label, String[] args) {
		for (String name : description.getCommands().keySet()) {
			if (name.equalsIgnoreCase(label)) {
				plugin.onCommand(sender, new Command() {}, label, args);
				return;
			}
		}
		sender.sendMessage("Unknown command: " + label);
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** What the console receives, and what players receive, printed without colour codes. */
	public void sendMessage(String message) {
		out.println(message.replaceAll("\u00a7.", ""));
	}

	public Server getServer() {
		return this;
	}
}
