// Stand-in for the host, a Minecraft server with the Bukkit API: just enough of it to load and drive one plug-in.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots; a stack added goes onto the first of its type, else into the first empty slot. */
class StandInInventory implements PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int held = -1;

	/** The first slot of that type, -1 for an empty one; -1 when there is none. */
	private int find(int type) {
		for (int i = 0; i < slots.length; i++) {
			if ((slots[i] == null ? -1 : slots[i].getTypeId()) == type) {
				return i;
			}
		}
		return -1;
	}

	void hold(int type) {
		held = find(type);
	}

	public ItemStack getItemInHand() {
		return held >= 0 && slots[held] != null ? slots[held] : new ItemStack(0, 0);
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		for (ItemStack slot : slots) {
			if (slot != null && slot.getTypeId() == item.getTypeId()) {
				amount -= slot.getAmount();
			}
		}
		return amount <= 0;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = find(items[i].getTypeId());
			if (slot >= 0) {
				slots[slot].setAmount(slots[slot].getAmount() + items[i].getAmount());
			} else if ((slot = find(-1)) >= 0) {
				slots[slot] = new ItemStack(items[i].getTypeId(), items[i].getAmount());
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot; amount > 0 && (slot = find(items[i].getTypeId())) >= 0;) {
				int taken = Math.min(amount, slots[slot].getAmount());
				amount -= taken;
				slots[slot].setAmount(slots[slot].getAmount() - taken);
				if (slots[slot].getAmount() == 0) {
					slots[slot] = null;
				}
			}
			if (amount > 0) {
				left.put(i, new ItemStack(items[i].getTypeId(), amount));
			}
		}
		return left;
	}

	public String toString() {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (ItemStack slot : slots) {
			if (slot != null) {
				stacks.add(slot);
			}
		}
		return "hand " + getItemInHand() + ", inventory " + stacks;
	}
}
