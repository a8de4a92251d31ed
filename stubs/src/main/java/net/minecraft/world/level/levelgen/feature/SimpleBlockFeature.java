// Stand-in for Minecraft's SimpleBlockFeature: places one block where it can survive.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
	public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
		WorldGenLevel level = context.level();
		BlockPos origin = context.origin();
		BlockState state = context.config().toPlace().getState(context.random(), origin);
		if (!state.canSurvive(level, origin)) {
			return false;
		}
		// A double plant is placed here as a single block, where Minecraft's SimpleBlockFeature
		// places both halves.
		return level.setBlock(origin, state, 2);
	}
}
