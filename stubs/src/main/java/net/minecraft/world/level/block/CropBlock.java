// Stand-in for Minecraft's CropBlock: a farmland crop that ages 0 to 7 on random ticks and bone meal (2 to 5 ages a use).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends VegetationBlock implements BonemealableBlock {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

	public CropBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.getBlock() instanceof FarmBlock;
	}

	public int getAge(BlockState state) {
		return state.getValue(AGE);
	}

	public BlockState getStateForAge(int age) {
		return defaultBlockState().setValue(AGE, age);
	}

	public final boolean isMaxAge(BlockState state) {
		return getAge(state) >= 7;
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		return !isMaxAge(state);
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		BlockState below = level.getBlockState(pos.below());
		// Only the block below counts: 3 on moist farmland, else 1, with no light check. Minecraft
		// sums the farmland under and around the crop and needs light. Moist farmland here gives a
		// 1 in 9 chance.
		float speed = below.getBlock() instanceof FarmBlock && below.getValue(FarmBlock.MOISTURE) > 0 ? 3.0F : 1.0F;
		if (!isMaxAge(state) && random.nextInt((int) (25.0F / speed) + 1) == 0) {
			level.setBlock(pos, getStateForAge(getAge(state) + 1), 2);
		}
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		return !isMaxAge(state);
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		level.setBlock(pos, getStateForAge(Math.min(7, getAge(state) + 2 + random.nextInt(4))), 2);
	}

	/**
	 * Returns the crop block itself; Minecraft's returns wheat seeds.
	 */
	protected ItemLike getBaseSeedId() {
		return this;
	}

	@Override
	protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
		return new ItemStack(getBaseSeedId());
	}
}
