// Stand-in for Minecraft's LootItemConditionalFunction: a loot function that runs only when its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
	protected final List<LootItemCondition> predicates;

	protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
		this.predicates = predicates;
	}

	public List<LootItemCondition> conditions() {
		return predicates;
	}

	@Override
	public final ItemStack apply(ItemStack stack, LootContext context) {
		return LootItemCondition.allPass(predicates, context) ? run(stack, context) : stack;
	}

	protected abstract ItemStack run(ItemStack stack, LootContext context);

	public static final class Builder extends ConditionUserBuilder<Builder> implements LootItemFunction.Builder {
		private final Function<List<LootItemCondition>, LootItemFunction> constructor;

		Builder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
			this.constructor = constructor;
		}

		@Override
		public LootItemFunction build() {
			return constructor.apply(List.copyOf(conditions));
		}
	}
}
