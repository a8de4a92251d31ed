// Stand-in for Minecraft's BonusLevelTableCondition: passes with a chance picked by the tool's enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;
import java.util.stream.IntStream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, List<Float> values) implements LootItemCondition {
	public static final MapCodec<BonusLevelTableCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			ApplyBonusCount.ENCHANTMENT_CODEC.fieldOf("enchantment").forGetter(BonusLevelTableCondition::enchantment),
			Codec.FLOAT.listOf().fieldOf("chances").forGetter(BonusLevelTableCondition::values)
	).apply(instance, BonusLevelTableCondition::new));

	public static LootItemCondition.Builder bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
		BonusLevelTableCondition condition = new BonusLevelTableCondition(enchantment,
				IntStream.range(0, chances.length).mapToObj(i -> chances[i]).toList());
		return () -> condition;
	}

	@Override
	public boolean test(LootContext context) {
		return context.getRandom().nextFloat() < values.get(Math.min(ApplyBonusCount.toolLevel(enchantment, context), values.size() - 1));
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.TABLE_BONUS;
	}
}
