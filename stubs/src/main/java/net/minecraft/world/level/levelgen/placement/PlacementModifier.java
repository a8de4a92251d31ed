// Stand-in for Minecraft's PlacementModifier: one step of a placed feature's chain, turning a position into positions.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
    /** {"type": modifier type id, ...the type's fields}. */
    public static final Codec<PlacementModifier> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(PlacementModifier value) {
            return encodeWith(value.type(), value);
        }

        @Override
        public PlacementModifier decode(JsonElement json) {
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) {
                throw new IllegalArgumentException("Placement modifier needs an object with a type: " + json);
            }
            PlacementModifierType.BIOME_FILTER.codec(); // makes sure the vanilla types are registered
            Identifier id = Identifier.parse(json.getAsJsonObject().get("type").getAsString());
            PlacementModifierType<?> type = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getValue(id);
            if (type == null) {
                throw new IllegalArgumentException("Unknown placement modifier type: " + id);
            }
            return type.codec().decode(json.getAsJsonObject());
        }
    };

    @SuppressWarnings("unchecked")
    private static <P extends PlacementModifier> JsonElement encodeWith(PlacementModifierType<P> type, PlacementModifier value) {
        Identifier id = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(type);
        if (id == null) {
            throw new IllegalArgumentException("Placement modifier type is not registered: " + value);
        }
        JsonObject object = new JsonObject();
        object.addProperty("type", id.toString());
        MapCodec<P> codec = type.codec();
        codec.encode((P) value, object);
        return object;
    }

    public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin);

    public abstract PlacementModifierType<?> type();
}
