// Stand-in for Minecraft's BiomeGenerationSettings: a biome's carvers and its placed features per decoration step, which biome modifiers add to.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record BiomeGenerationSettings(List<ResourceKey<ConfiguredWorldCarver<?>>> carvers, List<List<Holder<PlacedFeature>>> features) {
	public static final MapCodec<BiomeGenerationSettings> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			ResourceKey.codec(Registries.CONFIGURED_CARVER).listOf().fieldOf("carvers").forGetter(BiomeGenerationSettings::carvers),
			PlacedFeature.CODEC.listOf().listOf().fieldOf("features").forGetter(BiomeGenerationSettings::features)
	).apply(instance, BiomeGenerationSettings::new));

	public BiomeGenerationSettings {
		// Each step's list is copied into a mutable ArrayList so that addFeature can append to a
		// built settings object; Minecraft's settings are not changed in place like this.
		features = new ArrayList<>(features.stream().<List<Holder<PlacedFeature>>>map(ArrayList::new).toList());
	}

	public void addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
		while (features.size() <= step.ordinal()) {
			features.add(new ArrayList<>());
		}
		features.get(step.ordinal()).add(feature);
	}

	public boolean hasFeature(PlacedFeature feature) {
		return features.stream().flatMap(List::stream).anyMatch(holder -> holder.isBound() && holder.value().equals(feature));
	}

	public static class Builder {
		private final HolderGetter<PlacedFeature> placedFeatures;
		private final BiomeGenerationSettings settings = new BiomeGenerationSettings(new ArrayList<>(), List.of());

		public Builder(HolderGetter<PlacedFeature> placedFeatures) {
			this.placedFeatures = placedFeatures;
		}

		public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
			return addFeature(step, placedFeatures.getOrThrow(feature));
		}

		public Builder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
			settings.addFeature(step, feature);
			return this;
		}

		public Builder addCarver(ResourceKey<ConfiguredWorldCarver<?>> carver) {
			settings.carvers().add(carver);
			return this;
		}

		public BiomeGenerationSettings build() {
			// Hands out the builder's own settings object, so later add calls still change it;
			// Minecraft's build makes a new settings object.
			return settings;
		}
	}
}
