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

/**
 * Without a getShape override, every slab here keeps BlockBehaviour's full-cube shape, unlike
 * Minecraft's half-height bottom and top slabs.
 */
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

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		BlockState existing = context.getLevel().getBlockState(pos);
		if (existing.is(this)) {
			return existing.setValue(TYPE, SlabType.DOUBLE).setValue(WATERLOGGED, false);
		}
		boolean water = context.getLevel().getFluidState(pos).is(Fluids.WATER);
		return defaultBlockState().setValue(TYPE, top(context) ? SlabType.TOP : SlabType.BOTTOM).setValue(WATERLOGGED, water);
	}

	static boolean top(BlockPlaceContext context) {
		Direction face = context.getClickedFace();
		return face == Direction.DOWN || face != Direction.UP && context.getClickLocation().y - context.getClickedPos().getY() > 0.5;
	}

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
