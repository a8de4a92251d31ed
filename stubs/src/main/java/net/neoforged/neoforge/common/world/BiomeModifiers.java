// Stand-in for NeoForge's BiomeModifiers: the built-in biome modifier types (adding features to biomes).
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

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
    private static final String ADD_FEATURES = "neoforge:add_features";

    private BiomeModifiers() {
    }

    static String typeId(MapCodec<? extends BiomeModifier> codec) {
        if (codec == AddFeaturesBiomeModifier.CODEC) {
            return ADD_FEATURES;
        }
        throw new IllegalArgumentException("Unknown biome modifier codec: " + codec);
    }

    static MapCodec<? extends BiomeModifier> codecOf(String type) {
        if (ADD_FEATURES.equals(type)) {
            return AddFeaturesBiomeModifier.CODEC;
        }
        throw new IllegalArgumentException("Unknown biome modifier type: " + type);
    }

    /**
     * A holder set as "#namespace:tag" for a tag, or a list of entry ids. A decoded tag reads its
     * members from the installed registries.
     */
    private static <T> Codec<HolderSet<T>> holderSetCodec(ResourceKey<? extends Registry<T>> registry) {
        return Codec.of(set -> set.unwrapKey().<JsonElement>map(tag -> new JsonPrimitive("#" + tag.location()))
                .orElseGet(() -> {
                    JsonArray array = new JsonArray();
                    for (Holder<T> holder : set) {
                        array.add(holder.unwrapKey()
                                .orElseThrow(() -> new IllegalArgumentException("Unregistered entry in a holder set: " + holder))
                                .identifier().toString());
                    }
                    return array;
                }), json -> {
                    if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
                        TagKey<T> tag = TagKey.create(registry, Identifier.parse(json.getAsString().substring(1)));
                        return HolderResolver.<T>lookup(registry).flatMap(lookup -> lookup.get(tag))
                                .<HolderSet<T>>map(named -> named)
                                .orElseGet(() -> new HolderSet.Named<>(tag, List::of));
                    }
                    List<Holder<T>> holders = new ArrayList<>();
                    JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
                    if (json.isJsonPrimitive()) {
                        array.add(json);
                    }
                    for (JsonElement element : array) {
                        holders.add(Holder.Reference.byKey(ResourceKey.create(registry, Identifier.parse(element.getAsString()))));
                    }
                    return HolderSet.direct(holders);
                });
    }

    /** Adds the placed features to every biome of the set, under the decoration step. */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
                                           GenerationStep.Decoration step) implements BiomeModifier {
        public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                holderSetCodec(Registries.BIOME).fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                holderSetCodec(Registries.PLACED_FEATURE).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
        ).apply(instance, AddFeaturesBiomeModifier::new));

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return CODEC;
        }
    }
}
