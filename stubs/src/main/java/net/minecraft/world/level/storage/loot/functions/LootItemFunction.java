// Stand-in for Minecraft's LootItemFunction: changes a dropped stack; JSON {"function": type, ...}.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
	LootItemFunctionType getType();

	/**
	 * applyAll exists only in this stub; Minecraft chains functions through decorate.
	 */
	static ItemStack applyAll(List<LootItemFunction> functions, ItemStack stack, LootContext context) {
		for (LootItemFunction function : functions) {
			stack = function.apply(stack, context);
		}
		return stack;
	}

	interface Builder {
		LootItemFunction build();
	}
}
