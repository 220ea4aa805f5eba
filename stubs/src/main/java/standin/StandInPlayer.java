// Stand-in for the host, a Minecraft server with the Bukkit API: just enough of it to load and drive one plug-in.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final Set<Player> hidden = new HashSet<Player>();
	private final StandInInventory inventory = new StandInInventory();
	private Location location;
	private GameMode mode = GameMode.SURVIVAL;
	private boolean op;

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** No permission is declared, so, as on a host, ops have them all and others none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		server.sendMessage("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		server.out.println(name + " was kicked: " + message);
		server.players.remove(name.toLowerCase());
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return server;
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public StandInInventory getInventory() {
		return inventory;
	}

	public String toString() {
		return name + ": " + location + ", " + mode + (op ? ", op, " : ", not op, ") + inventory;
	}
}
