// Stand-in for Minecraft's AnyOfCondition: true when any of its terms is true.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
	public static final MapCodec<AnyOfCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.DIRECT_CODEC.listOf().fieldOf("terms").forGetter(AnyOfCondition::terms)
	).apply(instance, AnyOfCondition::new));

	public static Builder anyOf(LootItemCondition.Builder... terms) {
		Builder builder = new Builder();
		for (LootItemCondition.Builder term : terms) {
			builder.or(term);
		}
		return builder;
	}

	@Override
	public boolean test(LootContext context) {
		return terms.stream().anyMatch(term -> term.test(context));
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.ANY_OF;
	}

	public static final class Builder implements LootItemCondition.Builder {
		private final List<LootItemCondition> terms = new ArrayList<>();

		@Override
		public Builder or(LootItemCondition.Builder term) {
			terms.add(term.build());
			return this;
		}

		@Override
		public LootItemCondition build() {
			return new AnyOfCondition(List.copyOf(terms));
		}
	}
}
