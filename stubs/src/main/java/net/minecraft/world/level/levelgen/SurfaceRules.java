// Stand-in for Minecraft's SurfaceRules: the surface rule tree as plain objects (kept, not run over terrain).
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false, CaveSurface.FLOOR);
    public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck(0, true, CaveSurface.FLOOR);

    private SurfaceRules() {
    }

    public static RuleSource state(BlockState state) {
        return new BlockRuleSource(state);
    }

    public static RuleSource sequence(RuleSource... rules) {
        if (rules.length == 0) {
            throw new IllegalArgumentException("Need at least 1 rule for a sequence");
        }
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource then) {
        return new TestRuleSource(condition, then);
    }

    public static ConditionSource not(ConditionSource target) {
        return new NotConditionSource(target);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static ConditionSource abovePreliminarySurface() {
        return AbovePreliminarySurface.INSTANCE;
    }

    public static ConditionSource steep() {
        return Steep.INSTANCE;
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) {
        return noiseCondition(noise, minThreshold, Double.MAX_VALUE);
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold,
                                                 double maxThreshold) {
        return new NoiseThresholdConditionSource(noise, minThreshold, maxThreshold);
    }

    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return new WaterConditionSource(offset, surfaceDepthMultiplier, false);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    /** A rule giving a block state, or nothing. */
    public interface RuleSource {
    }

    /** A condition on the spot a rule is asked about. */
    public interface ConditionSource {
    }

    public enum CaveSurface {
        FLOOR
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
    }

    /** The first rule that gives a state wins. */
    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record NoiseThresholdConditionSource(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold,
                                                double maxThreshold) implements ConditionSource {
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, CaveSurface surfaceType) implements ConditionSource {
    }

    public record WaterConditionSource(int offset, int surfaceDepthMultiplier, boolean addStoneDepth)
            implements ConditionSource {
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth)
            implements ConditionSource {
    }

    public enum AbovePreliminarySurface implements ConditionSource {
        INSTANCE
    }

    public enum Steep implements ConditionSource {
        INSTANCE
    }
}
