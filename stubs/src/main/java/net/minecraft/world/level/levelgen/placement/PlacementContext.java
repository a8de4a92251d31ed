// Stand-in for Minecraft's PlacementContext: the world a placed feature's chain reads while it picks positions.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record PlacementContext(WorldGenLevel level, Optional<PlacedFeature> topFeature) {
	public WorldGenLevel getLevel() {
		return level;
	}

	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	public int getHeight(Heightmap.Types type, int x, int z) {
		return level.getHeight(type, x, z);
	}

	public int getMinY() {
		return level.getMinY();
	}
}
