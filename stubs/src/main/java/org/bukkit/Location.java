// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
