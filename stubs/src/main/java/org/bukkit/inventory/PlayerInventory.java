// Stand-in for the Bukkit API: only what ExtraCommands calls, written from those calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	ItemStack getItemInHand();

	/** True where the stacks of the given one's type hold at least that amount in all. */
	boolean containsAtLeast(ItemStack item, int amount);

	/** Returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Returns what was not there to remove, by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
