// Stand-in for Minecraft's PlacementFilter: a placement step that keeps or drops the position it is given.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class PlacementFilter extends PlacementModifier {
	@Override
	public final Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		return shouldPlace(context, random, origin) ? Stream.of(origin) : Stream.empty();
	}

	protected abstract boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos origin);
}
