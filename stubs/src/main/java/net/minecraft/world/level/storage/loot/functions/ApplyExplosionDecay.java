// Stand-in for Minecraft's ApplyExplosionDecay: in an explosion each item of the stack survives with chance 1 / radius.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class ApplyExplosionDecay extends LootItemConditionalFunction {
	public static final MapCodec<ApplyExplosionDecay> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.CONDITIONS.forGetter(LootItemConditionalFunction::conditions)
	).apply(instance, ApplyExplosionDecay::new));

	private ApplyExplosionDecay(java.util.List<LootItemCondition> conditions) {
		super(conditions);
	}

	public static LootItemConditionalFunction.Builder explosionDecay() {
		return new Builder(ApplyExplosionDecay::new);
	}

	@Override
	protected ItemStack run(ItemStack stack, LootContext context) {
		Float radius = context.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
		if (radius != null) {
			int kept = 0;
			for (int i = 0; i < stack.getCount(); i++) {
				if (context.getRandom().nextFloat() <= 1.0F / radius) {
					kept++;
				}
			}
			stack.setCount(kept);
		}
		return stack;
	}

	@Override
	public LootItemFunctionType getType() {
		return LootItemFunctions.EXPLOSION_DECAY;
	}
}
