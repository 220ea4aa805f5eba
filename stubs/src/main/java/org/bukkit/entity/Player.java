// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	String getName();

	boolean isOp();

	void setOp(boolean value);

	boolean hasPermission(String name);

	void kickPlayer(String message);

	boolean teleport(Location location);

	Location getLocation();

	World getWorld();

	boolean canSee(Player player);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	PlayerInventory getInventory();
}
