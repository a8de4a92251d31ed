// Stand-in for Minecraft's BlockBlobFeature: a small boulder of one block state resting on dirt or stone.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

public class BlockBlobFeature extends Feature<BlockStateConfiguration> {
	public BlockBlobFeature(Codec<BlockStateConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<BlockStateConfiguration> context) {
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		BlockPos pos = context.origin();
		// This stub stops at the first non-empty block below and fails if that block is not dirt
		// or stone. Minecraft's BlockBlobFeature keeps descending past other blocks until it rests
		// on dirt or stone.
		while (pos.getY() > level.getMinY() + 3 && level.isEmptyBlock(pos.below())) {
			pos = pos.below();
		}
		if (pos.getY() <= level.getMinY() + 3) {
			return false;
		}
		BlockState ground = level.getBlockState(pos.below());
		if (!ground.is(BlockTags.DIRT) && !ground.is(BlockTags.BASE_STONE_OVERWORLD)) {
			return false;
		}
		BlockState state = context.config().state();
		for (int ball = 0; ball < 3; ball++) {
			int rx = random.nextInt(2);
			int ry = random.nextInt(2);
			int rz = random.nextInt(2);
			float reach = (rx + ry + rz) * 0.333F + 0.5F;
			for (int dx = -rx; dx <= rx; dx++) {
				for (int dy = -ry; dy <= ry; dy++) {
					for (int dz = -rz; dz <= rz; dz++) {
						if (dx * dx + dy * dy + dz * dz <= reach * reach) {
							level.setBlock(pos.offset(dx, dy, dz), state, 3);
						}
					}
				}
			}
			pos = pos.offset(-1 + random.nextInt(2), -random.nextInt(2), -1 + random.nextInt(2));
		}
		return true;
	}
}
