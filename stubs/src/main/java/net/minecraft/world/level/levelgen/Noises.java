// Stand-in for Minecraft's Noises: keys of the vanilla noises that surface rules read.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Only three keys are here; Minecraft's Noises declares many more.
 */
public final class Noises {
	public static final ResourceKey<NormalNoise.NoiseParameters> GRAVEL = key("gravel");
	public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE = key("surface");
	public static final ResourceKey<NormalNoise.NoiseParameters> SWAMP = key("surface_swamp");

	private static ResourceKey<NormalNoise.NoiseParameters> key(String name) {
		return ResourceKey.create(Registries.NOISE, Identifier.withDefaultNamespace(name));
	}
}
