// Stand-in for Minecraft's CountPlacement: repeats the position a sampled number of times.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier {
	/**
	 * The count accepts any IntProvider in this stub, where Minecraft's codec limits it to 0
	 * through 256.
	 */
	public static final MapCodec<CountPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			IntProvider.CODEC.fieldOf("count").forGetter(placement -> placement.count)
	).apply(instance, CountPlacement::new));

	private final IntProvider count;

	private CountPlacement(IntProvider count) {
		this.count = count;
	}

	public static CountPlacement of(IntProvider count) {
		return new CountPlacement(count);
	}

	public static CountPlacement of(int count) {
		return of(ConstantInt.of(count));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		return IntStream.range(0, count.sample(random)).mapToObj(i -> origin);
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.COUNT;
	}
}
