// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given probability.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record LootItemRandomChanceCondition(NumberProvider chance) implements LootItemCondition {
	public static final MapCodec<LootItemRandomChanceCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			NumberProviders.CODEC.fieldOf("chance").forGetter(LootItemRandomChanceCondition::chance)
	).apply(instance, LootItemRandomChanceCondition::new));

	public static LootItemCondition.Builder randomChance(float chance) {
		LootItemRandomChanceCondition condition = new LootItemRandomChanceCondition(ConstantValue.exactly(chance));
		return () -> condition;
	}

	@Override
	public boolean test(LootContext context) {
		return context.getRandom().nextFloat() < chance.getFloat(context);
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.RANDOM_CHANCE;
	}
}
