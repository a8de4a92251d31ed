// Stand-in for Minecraft's SurfaceRules: the surface rule tree as plain objects (kept, not run over terrain).
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class SurfaceRules {
	public static final ConditionSource ON_FLOOR = new Node("stone_depth_floor", List.of(0, false));
	public static final ConditionSource UNDER_FLOOR = new Node("stone_depth_floor", List.of(0, true));

	public static RuleSource state(BlockState state) {
		return new Node("block", List.of(state));
	}

	public static RuleSource sequence(RuleSource... rules) {
		return new Node("sequence", List.of(rules));
	}

	public static RuleSource ifTrue(ConditionSource condition, RuleSource then) {
		return new Node("condition", List.of(condition, then));
	}

	public static ConditionSource not(ConditionSource target) {
		return new Node("not", List.of(target));
	}

	@SafeVarargs
	public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
		return new Node("biome", List.of(biomes));
	}

	public static ConditionSource abovePreliminarySurface() {
		return new Node("above_preliminary_surface", List.of());
	}

	public static ConditionSource steep() {
		return new Node("steep", List.of());
	}

	public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) {
		return noiseCondition(noise, minThreshold, Double.MAX_VALUE);
	}

	public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold,
			double maxThreshold) {
		return new Node("noise_threshold", List.of(noise, minThreshold, maxThreshold));
	}

	public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
		return new Node("water", List.of(offset, surfaceDepthMultiplier));
	}

	public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
		return new Node("y_above", List.of(anchor, surfaceDepthMultiplier));
	}

	public interface RuleSource {
	}

	public interface ConditionSource {
	}

	/**
	 * Each builder in this stub returns a Node holding only a type name and its arguments, with no
	 * codec and nothing to apply. Minecraft's rule and condition sources are separate records that
	 * have codecs and build rules for each chunk.
	 */
	public record Node(String type, List<?> arguments) implements RuleSource, ConditionSource {
	}
}
