// Stand-in for Minecraft's Inventory: a player's 36 slots, the selected hotbar slot, then armour and off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 are the main inventory (0-8 the hotbar); 36-39 feet, legs, chest, head; 40 the off hand. */
public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    private static final EquipmentSlot[] EXTRA_SLOTS =
            {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};

    public final Player player;
    private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
    private int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return INVENTORY_SIZE + EXTRA_SLOTS.length;
    }

    public ItemStack getItem(int slot) {
        if (slot < INVENTORY_SIZE) {
            return items[slot];
        }
        return player.getItemBySlot(EXTRA_SLOTS[slot - INVENTORY_SIZE]);
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items[slot] = stack;
        } else {
            player.setItemSlot(EXTRA_SLOTS[slot - INVENTORY_SIZE], stack);
        }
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
     * Puts the stack into the main inventory, first onto matching stacks, then into empty slots;
     * the stack shrinks by what was taken. True when all of it fit.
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

    /** Takes this very stack out of whatever slot holds it. */
    public void removeItem(ItemStack stack) {
        for (int slot = 0; slot < getContainerSize(); slot++) {
            if (getItem(slot) == stack) {
                setItem(slot, ItemStack.EMPTY);
                return;
            }
        }
    }
}
