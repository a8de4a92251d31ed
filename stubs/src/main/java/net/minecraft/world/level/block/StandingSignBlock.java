// Stand-in for Minecraft's StandingSignBlock: a sign on top of a solid block, turned in 16 steps toward its placer.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock {
	public StandingSignBlock(WoodType type, BlockBehaviour.Properties properties) {
		super(type, properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only ROTATION_16 is defined, while Minecraft's standing sign also has WATERLOGGED.
		builder.add(BlockStateProperties.ROTATION_16);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		int segment = (int) Math.floor((context.getRotation() + 180.0F) / 22.5F + 0.5F) & 15;
		return defaultBlockState().setValue(BlockStateProperties.ROTATION_16, segment);
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return level.getBlockState(pos.below()).isSolid();
	}
}
