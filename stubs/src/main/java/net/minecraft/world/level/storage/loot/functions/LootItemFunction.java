// Stand-in for Minecraft's LootItemFunction: changes a dropped stack; JSON {"function": type, ...}.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    LootItemFunctionType getType();

    interface Builder {
        LootItemFunction build();
    }
}
