// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	Server getServer();
}
