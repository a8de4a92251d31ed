/*
 * Plank block whose fire behaviour is fixed when it is built: flammable instances report
 * plank-like burn values, and others report zero for both.
 */
package com.valtatia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Carved planks that burn like plain planks unless built from a non-flammable wood.
 */
public final class CarvedPlanksBlock extends Block {
    /**
     * For flammable wood, 20 governs catching fire and 5 governs spread. Zero for both means the
     * block never ignites.
     */
    private static final int PLANK_FLAMMABILITY = 20;
    private static final int PLANK_FIRE_SPREAD = 5;

    /** Whether this wood catches fire at all. */
    private final boolean flammable;

    public CarvedPlanksBlock(boolean flammable, BlockBehaviour.Properties properties) {
        super(properties);
        this.flammable = flammable;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Ignores state, position and face, so every placed block reports the same value on all
        // sides.
        return this.flammable ? PLANK_FLAMMABILITY : 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return this.flammable ? PLANK_FIRE_SPREAD : 0;
    }
}
