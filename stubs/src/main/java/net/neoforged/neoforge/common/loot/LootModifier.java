// Stand-in for NeoForge's LootModifier: a global loot modifier with conditions and a priority; it changes the drops only where all its conditions hold.
package net.neoforged.neoforge.common.loot;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
	protected final LootItemCondition[] conditions;
	protected final int priority;

	protected LootModifier(LootItemCondition[] conditions, int priority) {
		this.conditions = conditions;
		this.priority = priority;
	}

	@Override
	public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
		return LootItemCondition.allPass(List.of(conditions), context) ? doApply(generatedLoot, context) : generatedLoot;
	}

	protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
