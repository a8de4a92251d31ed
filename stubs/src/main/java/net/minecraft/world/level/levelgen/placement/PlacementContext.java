// Stand-in for Minecraft's PlacementContext: the world a placed feature's chain reads while it picks positions.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlacementContext {
    private final WorldGenLevel level;
    private final Optional<PlacedFeature> topFeature;

    public PlacementContext(WorldGenLevel level, Optional<PlacedFeature> topFeature) {
        this.level = level;
        this.topFeature = topFeature;
    }

    public WorldGenLevel getLevel() {
        return this.level;
    }

    /** The placed feature whose chain runs, if any; BiomeFilter checks the biome lists it. */
    public Optional<PlacedFeature> topFeature() {
        return this.topFeature;
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.level.getBlockState(pos);
    }

    /** The first free Y above the column's top block that the heightmap counts, or the bottom. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        return this.level.getHeight(type, x, z);
    }

    public int getMinY() {
        return this.level.getMinY();
    }
}
