/*
 * Ceiling-mounted hanging sign that inherits vanilla placement and wood-type handling but creates
 * the mod's own hanging sign block entity.
 */
package com.valtatia.block;

import com.valtatia.block.entity.VLHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Ceiling hanging sign that creates a {@code VLHangingSignBlockEntity} instead of
 * the vanilla hanging sign block entity.
 */
public class VLCeilingHangingSignBlock extends CeilingHangingSignBlock {

    public VLCeilingHangingSignBlock(WoodType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos worldPosition, BlockState blockState) {
        // Called for each placed instance. The returned entity holds the sign's text and uses this
        // block's position and state.
        return new VLHangingSignBlockEntity(worldPosition, blockState);
    }
}
