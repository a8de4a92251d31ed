// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public boolean isOnCooldown(ItemStack stack) {
		return cooldowns.getOrDefault(stack.getItem(), 0) > 0;
	}

	public void addCooldown(ItemStack stack, int ticks) {
		if (ticks > 0) {
			// Cooldowns are keyed by item only, while the game groups them by a use-cooldown
			// component when one is present.
			cooldowns.put(stack.getItem(), ticks);
		} else {
			cooldowns.remove(stack.getItem());
		}
	}

	public void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
