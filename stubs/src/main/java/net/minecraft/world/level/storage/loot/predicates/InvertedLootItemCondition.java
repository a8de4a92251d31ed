// Stand-in for Minecraft's InvertedLootItemCondition: true when its term is false.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
	public static final MapCodec<InvertedLootItemCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.DIRECT_CODEC.fieldOf("term").forGetter(InvertedLootItemCondition::term)
	).apply(instance, InvertedLootItemCondition::new));

	public static LootItemCondition.Builder invert(LootItemCondition.Builder term) {
		InvertedLootItemCondition condition = new InvertedLootItemCondition(term.build());
		return () -> condition;
	}

	@Override
	public boolean test(LootContext context) {
		return !term.test(context);
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.INVERTED;
	}
}
