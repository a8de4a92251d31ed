// Stand-in for NeoForge's BiomeModifiers: the built-in biome modifier types (adding features to biomes).
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderResolver;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
	private static <T> Codec<HolderSet<T>> holderSetCodec(ResourceKey<Registry<T>> registry) {
		return Codec.of(set -> set.unwrapKey().<JsonElement>map(tag -> new JsonPrimitive("#" + tag.location())).orElseGet(() -> {
			JsonArray array = new JsonArray();
			set.forEach(holder -> array.add(holder.getRegisteredName()));
			return array;
		}), json -> json.isJsonPrimitive()
				? HolderResolver.<T>lookup(registry).orElseThrow()
						.getOrThrow(TagKey.create(registry, Identifier.parse(json.getAsString().substring(1))))
				: HolderSet.direct(ResourceKey.codec(registry).listOf().decode(json).stream().map(Holder.Reference::byKey).toList()));
	}

	public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
										   GenerationStep.Decoration step) implements BiomeModifier {
		public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				holderSetCodec(Registries.BIOME).fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
				holderSetCodec(Registries.PLACED_FEATURE).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
				GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
		).apply(instance, AddFeaturesBiomeModifier::new));

		@Override
		public void modify(Holder<Biome> biome) {
			// NeoForge's modify also gets a phase and a biome-info builder, and adds the features
			// to that builder only in the add phase; this stub has neither and writes straight
			// into the biome's generation settings.
			if (biomes.contains(biome)) {
				features.forEach(feature -> biome.value().generationSettings().addFeature(step, feature));
			}
		}
	}
}
