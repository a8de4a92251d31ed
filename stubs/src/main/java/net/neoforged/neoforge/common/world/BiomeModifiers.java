// Stand-in for NeoForge's BiomeModifiers: the built-in biome modifier types (adding features to biomes).
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
	private static <T> Codec<HolderSet<T>> holderSetCodec() {
		return Codec.of(set -> set.unwrapKey().<JsonElement>map(tag -> new JsonPrimitive("#" + tag.location())).orElseGet(() -> {
			JsonArray array = new JsonArray();
			set.forEach(holder -> array.add(holder.getRegisteredName()));
			return array;
		}), json -> {
			throw new UnsupportedOperationException("Biome modifiers are only written");
		});
	}

	public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
										   GenerationStep.Decoration step) implements BiomeModifier {
		public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				BiomeModifiers.<Biome>holderSetCodec().fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
				BiomeModifiers.<PlacedFeature>holderSetCodec().fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
				GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
		).apply(instance, AddFeaturesBiomeModifier::new));
	}
}
