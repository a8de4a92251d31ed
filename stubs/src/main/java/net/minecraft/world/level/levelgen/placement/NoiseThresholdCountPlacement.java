// Stand-in for Minecraft's NoiseThresholdCountPlacement: repeats the position one count below a noise level, another at or above it.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.IntStream;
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
        double noise = biomeInfoNoise(origin.getX() / 200.0, origin.getZ() / 200.0);
        int count = noise < this.noiseLevel ? this.belowNoise : this.aboveNoise;
        return IntStream.range(0, count).mapToObj(i -> origin);
    }

    /** A fixed smooth value noise in [-1, 1]: lattice values blended with a smoothstep. */
    private static double biomeInfoNoise(double x, double z) {
        int x0 = (int) Math.floor(x);
        int z0 = (int) Math.floor(z);
        double fx = smooth(x - x0);
        double fz = smooth(z - z0);
        double top = lerp(fx, lattice(x0, z0), lattice(x0 + 1, z0));
        double bottom = lerp(fx, lattice(x0, z0 + 1), lattice(x0 + 1, z0 + 1));
        return lerp(fz, top, bottom);
    }

    private static double lattice(int x, int z) {
        long h = x * 0x9E3779B97F4A7C15L ^ z * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return ((h >>> 11) / (double) (1L << 53)) * 2.0 - 1.0;
    }

    private static double smooth(double t) {
        return t * t * (3.0 - 2.0 * t);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    @Override
    public PlacementModifierType<?> type() {
        return PlacementModifierType.NOISE_THRESHOLD_COUNT;
    }
}
