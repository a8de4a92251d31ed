// Stand-in for NeoForge's BiomeModifier: a data-pack entry that changes biomes, known by its codec.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public interface BiomeModifier {
    /** {"type": modifier type id, ...the type's fields}. */
    Codec<BiomeModifier> DIRECT_CODEC = new Codec<>() {
        @Override
        public JsonElement encode(BiomeModifier value) {
            JsonObject object = new JsonObject();
            object.addProperty("type", BiomeModifiers.typeId(value.codec()));
            encodeWith(value.codec(), value, object);
            return object;
        }

        @Override
        public BiomeModifier decode(JsonElement json) {
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) {
                throw new IllegalArgumentException("Biome modifier needs an object with a type: " + json);
            }
            return BiomeModifiers.codecOf(json.getAsJsonObject().get("type").getAsString()).decode(json.getAsJsonObject());
        }
    };

    @SuppressWarnings("unchecked")
    private static <M extends BiomeModifier> void encodeWith(MapCodec<M> codec, BiomeModifier value, JsonObject into) {
        codec.encode((M) value, into);
    }

    MapCodec<? extends BiomeModifier> codec();
}
