// Stand-in for Minecraft's BlockStateProvider: picks the block state a feature places at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    /** {"type": provider type id, ...the provider's fields}. */
    public static final Codec<BlockStateProvider> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(BlockStateProvider value) {
            JsonObject object = new JsonObject();
            object.addProperty("type", value.typeId());
            value.encodeFields(object);
            return object;
        }

        @Override
        public BlockStateProvider decode(JsonElement json) {
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) {
                throw new IllegalArgumentException("Block state provider needs an object with a type: " + json);
            }
            String type = json.getAsJsonObject().get("type").getAsString();
            MapCodec<? extends BlockStateProvider> codec = switch (type.contains(":") ? type : "minecraft:" + type) {
                case "minecraft:simple_state_provider" -> SimpleStateProvider.CODEC;
                case "minecraft:weighted_state_provider" -> WeightedStateProvider.CODEC;
                default -> throw new IllegalArgumentException("Unknown block state provider type: " + type);
            };
            return codec.decode(json.getAsJsonObject());
        }
    };

    public static SimpleStateProvider simple(Block block) {
        return simple(block.defaultBlockState());
    }

    public static SimpleStateProvider simple(BlockState state) {
        return new SimpleStateProvider(state);
    }

    public abstract BlockState getState(RandomSource random, BlockPos pos);

    protected abstract String typeId();

    protected abstract void encodeFields(JsonObject into);
}
