/*
 * Hanging-sign block entity that keeps vanilla hanging-sign behaviour but reports the mod's own
 * registered type.
 */
package com.valtatia.block.entity;

import com.valtatia.registry.VLBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VLHangingSignBlockEntity extends HangingSignBlockEntity
{
    public VLHangingSignBlockEntity(BlockPos pos, BlockState state)
    {
        super(pos, state);
    }

    @Override
    public BlockEntityType<?> getType()
    {
        // ValtaTiaClient binds HangingSignRenderer to this same type, so the two must match.
        return VLBlockEntities.HANGING_SIGN.get();
    }
}
