// Stand-in for NeoForge's BiomeModifier: a data-pack entry that changes the world's biomes at start (here only adding features), read and written by its codec.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
	Codec<BiomeModifier> DIRECT_CODEC = Codec.STRING.dispatch("type", modifier -> "neoforge:add_features",
			type -> BiomeModifiers.AddFeaturesBiomeModifier.CODEC);

	void modify(Holder<Biome> biome);
}
