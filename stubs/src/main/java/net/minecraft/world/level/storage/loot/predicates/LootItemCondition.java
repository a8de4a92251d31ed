// Stand-in for Minecraft's LootItemCondition: a test on a loot context; JSON {"condition": type, ...}.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Has no validate or referenced-parameter methods, which Minecraft's interface gets for checking
 * loot tables.
 */
public interface LootItemCondition extends Predicate<LootContext> {
	Codec<LootItemCondition> DIRECT_CODEC = Codec.of(c -> LootItemConditions.TYPED_CODEC.encode(c),
			json -> LootItemConditions.TYPED_CODEC.decode(json));
	MapCodec<List<LootItemCondition>> CONDITIONS = DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of());

	LootItemConditionType getType();

	static boolean allPass(List<LootItemCondition> conditions, LootContext context) {
		return conditions.stream().allMatch(condition -> condition.test(context));
	}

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
