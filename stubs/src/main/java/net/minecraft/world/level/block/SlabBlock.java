// Stand-in for Minecraft's SlabBlock: a half block (bottom or top) that a second slab turns into a double slab.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.Fluids;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TYPE, WATERLOGGED);
    }

    /**
     * Into a slab of this block already there: a double slab (never waterlogged). Otherwise the top
     * half when clicking a ceiling or the upper half of a side, else the bottom half; waterlogged in
     * water.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        BlockState existing = context.getLevel().getBlockState(pos);
        if (existing.is(this)) {
            return existing.setValue(TYPE, SlabType.DOUBLE).setValue(WATERLOGGED, false);
        }
        boolean water = context.getLevel().getFluidState(pos).is(Fluids.WATER);
        BlockState state = defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, water);
        Direction face = context.getClickedFace();
        if (face == Direction.DOWN || face != Direction.UP && context.getClickLocation().y - pos.getY() > 0.5) {
            return state.setValue(TYPE, SlabType.TOP);
        }
        return state;
    }

    /**
     * A single slab lets the same slab item complete it: a bottom slab from above (or the upper half
     * of its side), a top slab from below (or the lower half of its side).
     */
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        SlabType type = state.getValue(TYPE);
        if (type == SlabType.DOUBLE || !context.getItemInHand().is(asItem())) {
            return false;
        }
        if (!context.replacingClickedOnBlock()) {
            return true;
        }
        boolean upperHalf = context.getClickLocation().y - context.getClickedPos().getY() > 0.5;
        Direction face = context.getClickedFace();
        if (type == SlabType.BOTTOM) {
            return face == Direction.UP || upperHalf && face.getAxis().isHorizontal();
        }
        return face == Direction.DOWN || !upperHalf && face.getAxis().isHorizontal();
    }
}
