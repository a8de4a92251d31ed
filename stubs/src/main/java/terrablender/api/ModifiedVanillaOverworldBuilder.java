// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder: which vanilla overworld biomes a region swaps for its own.
package terrablender.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class ModifiedVanillaOverworldBuilder {
	private final Map<ResourceKey<Biome>, ResourceKey<Biome>> replacements = new HashMap<>();

	public void replaceBiome(ResourceKey<Biome> original, ResourceKey<Biome> replacement) {
		replacements.put(original, replacement);
	}

	ResourceKey<Biome> replacementFor(ResourceKey<Biome> original) {
		return replacements.getOrDefault(original, original);
	}
}
