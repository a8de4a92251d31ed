// Stand-in for Minecraft's NoiseThresholdCountPlacement: repeats the position one count below a noise level, another at or above it.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class NoiseThresholdCountPlacement extends PlacementModifier {
	public static final MapCodec<NoiseThresholdCountPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Codec.DOUBLE.fieldOf("noise_level").forGetter(placement -> placement.noiseLevel),
			Codec.INT.fieldOf("below_noise").forGetter(placement -> placement.belowNoise),
			Codec.INT.fieldOf("above_noise").forGetter(placement -> placement.aboveNoise)
	).apply(instance, NoiseThresholdCountPlacement::new));

	private final double noiseLevel;
	private final int belowNoise;
	private final int aboveNoise;

	private NoiseThresholdCountPlacement(double noiseLevel, int belowNoise, int aboveNoise) {
		this.noiseLevel = noiseLevel;
		this.belowNoise = belowNoise;
		this.aboveNoise = aboveNoise;
	}

	public static NoiseThresholdCountPlacement of(double noiseLevel, int belowNoise, int aboveNoise) {
		return new NoiseThresholdCountPlacement(noiseLevel, belowNoise, aboveNoise);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		// Takes one uniform value in [-1, 1) per 200-block cell from a seeded java.util.Random,
		// where Minecraft samples smooth biome-info noise at x/200 and z/200.
		double noise = new Random(Math.floorDiv(origin.getX(), 200) * 341873128712L + Math.floorDiv(origin.getZ(), 200)).nextDouble() * 2 - 1;
		return Collections.nCopies(noise < noiseLevel ? belowNoise : aboveNoise, origin).stream();
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.NOISE_THRESHOLD_COUNT;
	}
}
