// Stand-in for Minecraft's SetItemCountFunction: sets the stack's count.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public final class SetItemCountFunction extends LootItemConditionalFunction {
	public static final MapCodec<SetItemCountFunction> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.CONDITIONS.forGetter(LootItemConditionalFunction::conditions),
			NumberProviders.CODEC.fieldOf("count").forGetter(f -> f.value)
	).apply(instance, SetItemCountFunction::new));

	private final NumberProvider value;

	private SetItemCountFunction(List<LootItemCondition> conditions, NumberProvider value) {
		super(conditions);
		this.value = value;
	}

	public static LootItemConditionalFunction.Builder setCount(NumberProvider value) {
		return new Builder(conditions -> new SetItemCountFunction(conditions, value));
	}

	@Override
	protected ItemStack run(ItemStack stack, LootContext context) {
		// This stub has no add option, while Minecraft's set_count can add to the current count.
		stack.setCount(Math.max(0, Math.min(stack.getMaxStackSize(), value.getInt(context))));
		return stack;
	}

	@Override
	public LootItemFunctionType getType() {
		return LootItemFunctions.SET_COUNT;
	}
}
