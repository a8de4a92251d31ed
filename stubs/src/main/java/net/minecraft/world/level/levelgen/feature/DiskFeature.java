// Stand-in for Minecraft's DiskFeature: replaces the target blocks in a flat disk around the origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;

public class DiskFeature extends Feature<DiskConfiguration> {
	public DiskFeature(Codec<DiskConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<DiskConfiguration> context) {
		DiskConfiguration config = context.config();
		WorldGenLevel level = context.level();
		BlockPos origin = context.origin();
		int radius = config.radius().sample(context.random());
		boolean placed = false;
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				if (dx * dx + dz * dz > radius * radius) {
					continue;
				}
				for (int dy = config.halfHeight(); dy >= -config.halfHeight(); dy--) {
					BlockPos pos = origin.offset(dx, dy, dz);
					if (config.target().test(level, pos)) {
						// This stub only sets the block, while Minecraft's DiskFeature also marks
						// the block above for post-processing when the column had no sky access.
						level.setBlock(pos, config.stateProvider().getState(context.random(), pos), 2);
						placed = true;
					}
				}
			}
		}
		return placed;
	}
}
