package com.valtatia.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A root crop (turnips, cabbages). It plants, clones and counts as a harvest as the cereal crop
 * does, but grows low: one shape per age, rising from 2 pixels at age 0 to 9 at age 7.
 */
public class VLRootCropBlock extends VLCerealCropBlock {
    private static final VoxelShape[] SHAPES_BY_AGE = new VoxelShape[8];

    static {
        for (int age = 0; age < SHAPES_BY_AGE.length; age++) {
            SHAPES_BY_AGE[age] = Block.box(0.0, 0.0, 0.0, 16.0, 2.0 + age, 16.0);
        }
    }

    public VLRootCropBlock(Supplier<? extends ItemLike> seeds, BlockBehaviour.Properties properties) {
        super(seeds, properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES_BY_AGE[getAge(state)];
    }
}
