// Stand-in for NeoForge's LootModifier: a global loot modifier with conditions and a priority.
package net.neoforged.neoforge.common.loot;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
	protected final LootItemCondition[] conditions;
	protected final int priority;

	protected LootModifier(LootItemCondition[] conditions, int priority) {
		this.conditions = conditions;
		this.priority = priority;
	}
}
