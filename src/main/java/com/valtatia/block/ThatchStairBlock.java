package com.valtatia.block;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Thatch stairs. Stairs already face the placing player and turn with rotate and mirror, so this
 * only ties the stairs to the thatch block they are built on.
 */
public class ThatchStairBlock extends StairBlock {
    public ThatchStairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(baseState, properties);
    }
}
