// Stand-in for Minecraft's Inventory: a player's 36 slots, the selected hotbar slot, then armour and off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int INVENTORY_SIZE = 36;

	public final Player player;
	private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
	private int selected;

	public Inventory(Player player) {
		this.player = player;
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	/**
	 * Minecraft also counts the armour and off-hand slots, giving 41, but this stub counts only
	 * the 36 main slots.
	 */
	public int getContainerSize() {
		return INVENTORY_SIZE;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public ItemStack setSelectedItem(ItemStack stack) {
		ItemStack old = items[selected];
		items[selected] = stack;
		return old;
	}

	/**
	 * Minecraft first tops up the selected slot and the off hand, but this stub merges in slot
	 * order.
	 */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); slot++) {
			ItemStack there = items[slot];
			if (!there.isEmpty() && there.isStackable() && ItemStack.isSameItemSameComponents(there, stack)) {
				int moved = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
				if (moved > 0) {
					there.grow(moved);
					stack.shrink(moved);
				}
			}
		}
		for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); slot++) {
			if (items[slot].isEmpty()) {
				items[slot] = stack.copy();
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}
}
