// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Player getPlayer(String name);

	World getWorld(String name);

	PluginManager getPluginManager();
}
