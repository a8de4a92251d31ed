// Stand-in for Minecraft's LootItemCondition: a test on a loot context; JSON {"condition": type, ...}.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /** Dispatches on "condition" through the condition type registry (read when used). */
    Codec<LootItemCondition> DIRECT_CODEC = Codec.of(c -> LootItemConditions.TYPED_CODEC.encode(c),
            json -> LootItemConditions.TYPED_CODEC.decode(json));

    LootItemConditionType getType();

    interface Builder {
        LootItemCondition build();

        default Builder invert() {
            return InvertedLootItemCondition.invert(this);
        }

        default AnyOfCondition.Builder or(Builder other) {
            return AnyOfCondition.anyOf(this, other);
        }
    }
}
