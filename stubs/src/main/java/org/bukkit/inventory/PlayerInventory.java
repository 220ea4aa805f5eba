// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	ItemStack getItemInHand();

	/** True where one stack has both the type and the amount of the given one. */
	boolean contains(ItemStack item);

	/** Returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Returns what was not there to remove, by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
