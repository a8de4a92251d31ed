// Stand-in for Minecraft's Climate: the parameter points that place biomes in climate space.
package net.minecraft.world.level.biome;

public final class Climate {
	public record Parameter(float min, float max) {
	}

	public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness,
								 Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
	}
}
