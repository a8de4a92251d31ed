// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: the broken block is this block, with these state properties.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties)
		implements LootItemCondition {
	/**
	 * Unlike Minecraft, decoding here does not reject properties that the block's state definition
	 * lacks; Minecraft's codec fails with an error for them.
	 */
	public static final MapCodec<LootItemBlockStatePropertyCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(LootItemBlockStatePropertyCondition::block),
			StatePropertiesPredicate.CODEC.optionalFieldOf("properties").forGetter(LootItemBlockStatePropertyCondition::properties)
	).apply(instance, LootItemBlockStatePropertyCondition::new));

	public static Builder hasBlockStateProperties(Block block) {
		return new Builder(block);
	}

	@Override
	public boolean test(LootContext context) {
		BlockState state = context.getOptionalParameter(LootContextParams.BLOCK_STATE);
		return state != null && state.is(block) && properties.map(p -> p.matches(state)).orElse(true);
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.BLOCK_STATE_PROPERTY;
	}

	public static final class Builder implements LootItemCondition.Builder {
		private final Block block;
		private Optional<StatePropertiesPredicate> properties = Optional.empty();

		public Builder(Block block) {
			this.block = block;
		}

		public Builder setProperties(StatePropertiesPredicate.Builder properties) {
			this.properties = properties.build();
			return this;
		}

		@Override
		public LootItemCondition build() {
			return new LootItemBlockStatePropertyCondition(block, properties);
		}
	}
}
