// Stand-in for Minecraft's ConfiguredFeature: a feature paired with its configuration, placeable at a position.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** {"type": feature id, "config": the feature's configuration codec}. */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = new Codec<>() {
        @Override
        public JsonElement encode(ConfiguredFeature<?, ?> value) {
            return value.encodeSelf();
        }

        @Override
        public ConfiguredFeature<?, ?> decode(JsonElement json) {
            if (json == null || !json.isJsonObject()) {
                throw new IllegalArgumentException("Configured feature must be an object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            if (!object.has("type")) {
                throw new IllegalArgumentException("Configured feature has no type: " + json);
            }
            Feature.SIMPLE_BLOCK.getClass(); // makes sure the vanilla features are registered
            Identifier id = Identifier.parse(object.get("type").getAsString());
            Feature<?> feature = BuiltInRegistries.FEATURE.getValue(id);
            if (feature == null) {
                throw new IllegalArgumentException("Unknown feature type: " + id);
            }
            return decodeWith(feature, object.has("config") ? object.get("config") : new JsonObject());
        }
    };

    /**
     * A registered configured feature as its id string (decoded as a reference the installed
     * registries resolve); an unregistered one written out in full.
     */
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = Codec.of(
            holder -> holder.unwrapKey()
                    .<JsonElement>map(key -> new JsonPrimitive(key.identifier().toString()))
                    .orElseGet(() -> DIRECT_CODEC.encode(holder.value())),
            json -> json.isJsonPrimitive()
                    ? Holder.Reference.byKey(ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.parse(json.getAsString())))
                    : Holder.direct(DIRECT_CODEC.decode(json)));

    private static <C extends FeatureConfiguration> ConfiguredFeature<C, Feature<C>> decodeWith(Feature<C> feature, JsonElement config) {
        return new ConfiguredFeature<>(feature, feature.configCodec().decode(config));
    }

    private JsonElement encodeSelf() {
        Identifier id = BuiltInRegistries.FEATURE.getKey(this.feature);
        if (id == null) {
            throw new IllegalArgumentException("Feature is not registered: " + this.feature);
        }
        JsonObject object = new JsonObject();
        object.addProperty("type", id.toString());
        object.add("config", this.feature.configCodec().encode(this.config));
        return object;
    }

    /** Places the feature with this configuration at the position; true when something was placed. */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return this.feature.place(new FeaturePlaceContext<>(level, random, origin, this.config));
    }
}
