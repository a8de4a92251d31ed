// Stand-in for NeoForge's BiomeModifier: a data-pack entry that changes biomes (here only adding features), written by its codec.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;

public interface BiomeModifier {
	Codec<BiomeModifier> DIRECT_CODEC = Codec.STRING.dispatch("type", modifier -> "neoforge:add_features",
			type -> BiomeModifiers.AddFeaturesBiomeModifier.CODEC);
}
