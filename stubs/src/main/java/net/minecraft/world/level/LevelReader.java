// Stand-in for Minecraft's LevelReader: a readable level with biomes, heightmaps, sky and sea level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
	boolean isClientSide();

	Holder<Biome> getBiome(BlockPos pos);

	int getSeaLevel();

	int getHeight(Heightmap.Types type, int x, int z);

	default boolean hasChunk(int chunkX, int chunkZ) {
		return true;
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	/**
	 * Any non-air block above counts as cover here, glass included; the game judges by sky light.
	 */
	default boolean canSeeSky(BlockPos pos) {
		for (int y = pos.getY(); y <= getMaxY(); y++) {
			if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
				return false;
			}
		}
		return true;
	}
}
