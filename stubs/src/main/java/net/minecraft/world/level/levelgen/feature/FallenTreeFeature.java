// Stand-in for Minecraft's FallenTreeFeature: an upright stump with a log lying on the ground beside it.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.configurations.FallenTreeConfiguration;

public class FallenTreeFeature extends Feature<FallenTreeConfiguration> {
	public FallenTreeFeature(Codec<FallenTreeConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<FallenTreeConfiguration> context) {
		FallenTreeConfiguration config = context.config();
		WorldGenLevel level = context.level();
		BlockPos origin = context.origin();
		Direction direction = Direction.Plane.HORIZONTAL.getRandomDirection(context.random());
		int length = config.logLength.sample(context.random());

		List<BlockPos> log = new ArrayList<>();
		for (int i = 0; i < length; i++) {
			log.add(origin.relative(direction, 2 + i));
		}
		if (!hasRoom(level, origin) || !log.stream().allMatch(pos -> hasRoom(level, pos))) {
			return false;
		}

		// This stub applies no stump or log decorators, while Minecraft's FallenTreeFeature runs
		// the configuration's decorator lists over the placed stump and log.
		level.setBlock(origin, withAxis(config.trunkProvider.getState(context.random(), origin), Direction.Axis.Y), 2);
		for (BlockPos pos : log) {
			level.setBlock(pos, withAxis(config.trunkProvider.getState(context.random(), pos), direction.getAxis()), 2);
		}
		return true;
	}

	private static boolean hasRoom(WorldGenLevel level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return (state.isAir() || state.canBeReplaced())
				&& state.getFluidState().isEmpty()
				&& level.getBlockState(pos.below()).blocksMotion();
	}

	private static BlockState withAxis(BlockState state, Direction.Axis axis) {
		return state.hasProperty(BlockStateProperties.AXIS) ? state.setValue(BlockStateProperties.AXIS, axis) : state;
	}
}
