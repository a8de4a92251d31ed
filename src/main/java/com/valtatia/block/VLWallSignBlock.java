/*
 * Wall-mounted sign that inherits vanilla facing and wood-type handling but creates the mod's own
 * sign block entity.
 */
package com.valtatia.block;

import com.valtatia.block.entity.VLSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Wall-mounted sign that creates a {@code VLSignBlockEntity} instead of the
 * vanilla sign block entity.
 */
public class VLWallSignBlock extends WallSignBlock {

    public VLWallSignBlock(WoodType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos worldPosition, BlockState blockState) {
        // Called for each placed instance. The returned entity holds the sign's text and uses this
        // block's position and state.
        return new VLSignBlockEntity(worldPosition, blockState);
    }
}
