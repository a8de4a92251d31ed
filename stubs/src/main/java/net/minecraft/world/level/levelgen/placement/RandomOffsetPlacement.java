// Stand-in for Minecraft's RandomOffsetPlacement: shifts the position by sampled horizontal and vertical offsets.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.TrapezoidInt;

public class RandomOffsetPlacement extends PlacementModifier {
	/**
	 * Both spreads accept any IntProvider in this stub, where Minecraft's codec limits each to -16
	 * through 16.
	 */
	public static final MapCodec<RandomOffsetPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			IntProvider.CODEC.fieldOf("xz_spread").forGetter(placement -> placement.xzSpread),
			IntProvider.CODEC.fieldOf("y_spread").forGetter(placement -> placement.ySpread)
	).apply(instance, RandomOffsetPlacement::new));

	private final IntProvider xzSpread;
	private final IntProvider ySpread;

	private RandomOffsetPlacement(IntProvider xzSpread, IntProvider ySpread) {
		this.xzSpread = xzSpread;
		this.ySpread = ySpread;
	}

	public static RandomOffsetPlacement ofTriangle(int xzSpread, int ySpread) {
		return new RandomOffsetPlacement(TrapezoidInt.of(-xzSpread, xzSpread, 0), TrapezoidInt.of(-ySpread, ySpread, 0));
	}

	public static RandomOffsetPlacement horizontal(IntProvider xzSpread) {
		return new RandomOffsetPlacement(xzSpread, ConstantInt.of(0));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		int x = origin.getX() + xzSpread.sample(random);
		int y = origin.getY() + ySpread.sample(random);
		int z = origin.getZ() + xzSpread.sample(random);
		return Stream.of(new BlockPos(x, y, z));
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.RANDOM_OFFSET;
	}
}
