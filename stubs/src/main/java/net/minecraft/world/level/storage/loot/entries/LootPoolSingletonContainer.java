// Stand-in for Minecraft's LootPoolSingletonContainer: an entry that makes one stack, with its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Entries carry no weight or quality, so each counts the same when a pool picks; Minecraft weights
 * them.
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
	protected final List<LootItemFunction> functions;

	protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions);
		this.functions = functions;
	}

	public List<LootItemFunction> functions() {
		return functions;
	}

	@Override
	public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
		boolean run = LootItemCondition.allPass(conditions, context);
		if (run) {
			output.accept(this);
		}
		return run;
	}

	public ItemStack createItemStack(LootContext context) {
		return LootItemFunction.applyAll(functions, createBaseStack(context), context);
	}

	protected abstract ItemStack createBaseStack(LootContext context);

	public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
		protected final List<LootItemFunction> functions = new ArrayList<>();

		@SuppressWarnings("unchecked")
		public T apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return (T) this;
		}
	}
}
