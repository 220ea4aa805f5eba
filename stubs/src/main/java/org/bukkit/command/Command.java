// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit.command;

public abstract class Command {
}
