// Stand-in for Minecraft's CriteriaTriggers: the vanilla triggers the mod's advancements use, registered as minecraft:<name>.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ConsumeItemTrigger;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only three triggers are registered here; Minecraft's class registers many more, such as
 * impossible and player_killed_entity.
 */
public final class CriteriaTriggers {
	public static final InventoryChangeTrigger INVENTORY_CHANGED = register("inventory_changed", new InventoryChangeTrigger());
	public static final ConsumeItemTrigger CONSUME_ITEM = register("consume_item", new ConsumeItemTrigger());
	public static final PlayerTrigger LOCATION = register("location", new PlayerTrigger());

	private static <T extends CriterionTrigger<?>> T register(String name, T trigger) {
		return Registry.register(BuiltInRegistries.TRIGGER_TYPES, Identifier.withDefaultNamespace(name), trigger);
	}

	public static void bootstrap() {
	}
}
