// Stand-in for Minecraft's BiomeGenerationSettings: a biome's carvers and its placed features per decoration step.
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

public final class BiomeGenerationSettings {
    /** "carvers": [ids], "features": one list of placed feature ids per step, in step order. */
    public static final MapCodec<BiomeGenerationSettings> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ResourceKey.codec(Registries.CONFIGURED_CARVER).listOf().fieldOf("carvers").forGetter(settings -> settings.carvers),
            PlacedFeature.CODEC.listOf().listOf().fieldOf("features").forGetter(settings -> settings.features)
    ).apply(instance, BiomeGenerationSettings::new));

    private final List<ResourceKey<ConfiguredWorldCarver<?>>> carvers;
    private final List<List<Holder<PlacedFeature>>> features;

    private BiomeGenerationSettings(List<ResourceKey<ConfiguredWorldCarver<?>>> carvers, List<List<Holder<PlacedFeature>>> features) {
        this.carvers = List.copyOf(carvers);
        this.features = features.stream().map(List::copyOf).toList();
    }

    /** True when some step lists this placed feature. */
    public boolean hasFeature(PlacedFeature feature) {
        for (List<Holder<PlacedFeature>> step : this.features) {
            for (Holder<PlacedFeature> holder : step) {
                if (holder.isBound() && holder.value().equals(feature)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final List<ResourceKey<ConfiguredWorldCarver<?>>> carvers = new ArrayList<>();
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public Builder(HolderGetter<PlacedFeature> placedFeatures) {
            this.placedFeatures = placedFeatures;
        }

        /** Looks the key up, so a placed feature that does not exist fails here. */
        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            return this.addFeature(step, this.placedFeatures.getOrThrow(feature));
        }

        public Builder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            while (this.features.size() <= step.ordinal()) {
                this.features.add(new ArrayList<>());
            }
            this.features.get(step.ordinal()).add(feature);
            return this;
        }

        public Builder addCarver(ResourceKey<ConfiguredWorldCarver<?>> carver) {
            this.carvers.add(carver);
            return this;
        }

        public BiomeGenerationSettings build() {
            return new BiomeGenerationSettings(this.carvers, this.features);
        }
    }
}
