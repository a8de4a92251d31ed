// Stand-in for Minecraft's BlockStateProvider: picks the block state a feature places at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
	/**
	 * Every type id but simple_state_provider decodes as a weighted provider in this stub, where
	 * Minecraft looks the type up in a registry.
	 */
	public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch("type", BlockStateProvider::typeId,
			type -> type.equals("minecraft:simple_state_provider") ? SimpleStateProvider.CODEC : WeightedStateProvider.CODEC);

	public static SimpleStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}

	public static SimpleStateProvider simple(BlockState state) {
		return new SimpleStateProvider(state);
	}

	public abstract BlockState getState(RandomSource random, BlockPos pos);

	protected abstract String typeId();
}
