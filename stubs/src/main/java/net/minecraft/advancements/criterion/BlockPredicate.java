// Stand-in for Minecraft's BlockPredicate (advancements): matches a block in the level by block and state properties.
package net.minecraft.advancements.criterion;

import java.util.Arrays;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockPredicate(Optional<HolderSet<Block>> blocks, Optional<StatePropertiesPredicate> properties) {
	public static final Codec<BlockPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ItemPredicate.holderSetCodec(BuiltInRegistries.BLOCK).optionalFieldOf("blocks").forGetter(BlockPredicate::blocks),
			StatePropertiesPredicate.CODEC.optionalFieldOf("state").forGetter(BlockPredicate::properties)
	).apply(instance, BlockPredicate::new));

	/**
	 * Reads the block even at unloaded positions and has no nbt check; Minecraft's matches returns
	 * false when the position is not loaded.
	 */
	public boolean matches(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return blocks.map(set -> set.stream().anyMatch(h -> h.value() == state.getBlock())).orElse(true)
				&& properties.map(p -> p.matches(state)).orElse(true);
	}

	public static final class Builder {
		private Optional<HolderSet<Block>> blocks = Optional.empty();
		private Optional<StatePropertiesPredicate> properties = Optional.empty();

		public static Builder block() {
			return new Builder();
		}

		public Builder of(HolderGetter<Block> lookup, Block... blocks) {
			this.blocks = Optional.of(HolderSet.direct(Arrays.stream(blocks).map(Block::builtInRegistryHolder).toList()));
			return this;
		}

		public Builder setProperties(StatePropertiesPredicate.Builder properties) {
			this.properties = properties.build();
			return this;
		}

		public BlockPredicate build() {
			return new BlockPredicate(blocks, properties);
		}
	}
}
