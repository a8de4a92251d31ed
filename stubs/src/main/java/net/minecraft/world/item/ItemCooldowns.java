// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    /** Ticks left per item. */
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public boolean isOnCooldown(ItemStack stack) {
        return cooldowns.getOrDefault(stack.getItem(), 0) > 0;
    }

    /** Puts the stack's item on cooldown for {@code ticks} ticks (replacing any running one). */
    public void addCooldown(ItemStack stack, int ticks) {
        if (ticks > 0) {
            cooldowns.put(stack.getItem(), ticks);
        } else {
            cooldowns.remove(stack.getItem());
        }
    }

    /** Counts every cooldown down by one tick, dropping those that end. */
    public void tick() {
        Iterator<Map.Entry<Item, Integer>> it = cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, Integer> entry = it.next();
            if (entry.getValue() <= 1) {
                it.remove();
            } else {
                entry.setValue(entry.getValue() - 1);
            }
        }
    }
}
