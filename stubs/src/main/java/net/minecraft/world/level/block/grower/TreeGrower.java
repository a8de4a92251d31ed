// Stand-in for Minecraft's TreeGrower: grows a sapling into the configured feature it names, read from the level's registries.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    /** Flag 4: store the state without neighbour updates, as vanilla does while growing trees. */
    private static final int NO_UPDATE = 4;

    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;

    /**
     * @param megaTree the tree a two-by-two square of these saplings grows
     * @param tree     the tree a single sapling grows
     * @param flowers  the variant grown near flowers (the stand-in grows {@code tree} instead)
     */
    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
            Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
            Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.megaTree = megaTree;
        this.tree = tree;
        this.flowers = flowers;
    }

    /**
     * Grows the sapling at {@code pos}: first as the NW corner of any two-by-two square of the same
     * sapling (when a mega tree is named), else alone. The saplings are cleared before the feature
     * is placed and put back when it places nothing. Returns whether a tree grew.
     */
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (this.megaTree.isPresent()) {
            for (int dx = 0; dx >= -1; dx--) {
                for (int dz = 0; dz >= -1; dz--) {
                    if (isTwoByTwoSapling(state, level, pos, dx, dz)) {
                        return growMegaTree(level, pos.offset(dx, 0, dz), state, random);
                    }
                }
            }
        }
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = this.tree.flatMap(key -> lookup(level, key));
        if (feature.isEmpty()) {
            return false;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), NO_UPDATE);
        if (feature.get().value().place(level, random, pos)) {
            return true;
        }
        level.setBlock(pos, state, NO_UPDATE);
        return false;
    }

    private boolean growMegaTree(ServerLevel level, BlockPos corner, BlockState state, RandomSource random) {
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = lookup(level, this.megaTree.get());
        if (feature.isEmpty()) {
            return false;
        }
        BlockState air = Blocks.AIR.defaultBlockState();
        BlockPos[] square = {corner, corner.offset(1, 0, 0), corner.offset(0, 0, 1), corner.offset(1, 0, 1)};
        for (BlockPos at : square) {
            level.setBlock(at, air, NO_UPDATE);
        }
        if (feature.get().value().place(level, random, corner)) {
            return true;
        }
        for (BlockPos at : square) {
            level.setBlock(at, state, NO_UPDATE);
        }
        return false;
    }

    private static Optional<Holder.Reference<ConfiguredFeature<?, ?>>> lookup(ServerLevel level,
            ResourceKey<ConfiguredFeature<?, ?>> key) {
        return level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(key);
    }

    private static boolean isTwoByTwoSapling(BlockState state, BlockGetter level, BlockPos pos, int dx, int dz) {
        return level.getBlockState(pos.offset(dx, 0, dz)).is(state.getBlock())
                && level.getBlockState(pos.offset(dx + 1, 0, dz)).is(state.getBlock())
                && level.getBlockState(pos.offset(dx, 0, dz + 1)).is(state.getBlock())
                && level.getBlockState(pos.offset(dx + 1, 0, dz + 1)).is(state.getBlock());
    }

    @Override
    public String toString() {
        return "TreeGrower{" + this.name + "}";
    }
}
