// Stand-in for Minecraft's TreeGrower: grows a sapling into the configured feature it names, read from the level's registries.
package net.minecraft.world.level.block.grower;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

	/**
	 * The name and flowers are ignored here, while Minecraft grows a different tree when flowers
	 * are near the sapling.
	 */
	public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
			Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
			Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
		this.megaTree = megaTree;
		this.tree = tree;
	}

	public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
		if (megaTree.isPresent()) {
			for (int dx = 0; dx >= -1; dx--) {
				for (int dz = 0; dz >= -1; dz--) {
					BlockPos c = pos.offset(dx, 0, dz);
					BlockPos[] square = {c, c.offset(1, 0, 0), c.offset(0, 0, 1), c.offset(1, 0, 1)};
					if (Arrays.stream(square).allMatch(at -> level.getBlockState(at).is(state.getBlock()))) {
						// A 2x2 square whose mega feature is not registered gives false here,
						// while Minecraft then falls back to the single tree.
						return grow(level, megaTree.get(), square, state, random);
					}
				}
			}
		}
		return tree.isPresent() && grow(level, tree.get(), new BlockPos[] {pos}, state, random);
	}

	private static boolean grow(ServerLevel level, ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos[] sapling, BlockState state,
			RandomSource random) {
		Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(key);
		if (feature.isEmpty()) {
			return false;
		}
		for (BlockPos at : sapling) {
			level.setBlock(at, Blocks.AIR.defaultBlockState(), 4);
		}
		if (feature.get().value().place(level, random, sapling[0])) {
			return true;
		}
		for (BlockPos at : sapling) {
			level.setBlock(at, state, 4);
		}
		return false;
	}
}
