// Stand-in for Minecraft's SignBlock: a sign of a wood type that holds a sign block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public abstract class SignBlock extends Block implements EntityBlock {
    private final WoodType type;

    protected SignBlock(WoodType type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    public WoodType type() {
        return this.type;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SignBlockEntity(pos, state);
    }

    /** The 16-step rotation a sign placed by someone looking along {@code yRot} gets (it faces them). */
    protected static int rotationSegment(float yRot) {
        return (int) Math.floor((yRot + 180.0F) / 22.5F + 0.5F) & 15;
    }
}
