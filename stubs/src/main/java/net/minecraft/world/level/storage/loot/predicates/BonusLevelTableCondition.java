// Stand-in for Minecraft's BonusLevelTableCondition: passes with a chance picked by the tool's enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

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
        List<Float> values = new ArrayList<>();
        for (float chance : chances) {
            values.add(chance);
        }
        BonusLevelTableCondition condition = new BonusLevelTableCondition(enchantment, List.copyOf(values));
        return () -> condition;
    }

    @Override
    public boolean test(LootContext context) {
        int level = ApplyBonusCount.toolLevel(enchantment, context);
        float chance = values.get(Math.min(level, values.size() - 1));
        return context.getRandom().nextFloat() < chance;
    }

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.TABLE_BONUS;
    }
}
