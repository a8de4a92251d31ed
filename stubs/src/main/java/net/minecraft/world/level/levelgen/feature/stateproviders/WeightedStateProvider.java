// Stand-in for Minecraft's WeightedStateProvider: a block state drawn from a weighted list.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    /** Entries as [{"data": state, "weight": n}, ...] in list order. */
    private static final Codec<WeightedList<BlockState>> ENTRIES_CODEC = Codec.of(list -> {
        JsonArray array = new JsonArray();
        for (Weighted<BlockState> entry : list.unwrap()) {
            JsonObject object = new JsonObject();
            object.add("data", BlockState.CODEC.encode(entry.value()));
            object.addProperty("weight", entry.weight());
            array.add(object);
        }
        return array;
    }, json -> {
        if (!json.isJsonArray()) {
            throw new IllegalArgumentException("Weighted entries must be a list: " + json);
        }
        WeightedList.Builder<BlockState> builder = WeightedList.builder();
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            builder.add(BlockState.CODEC.decode(object.get("data")), Codec.INT.decode(object.get("weight")));
        }
        return builder.build();
    });

    public static final MapCodec<WeightedStateProvider> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ENTRIES_CODEC.fieldOf("entries").forGetter(provider -> provider.weightedList)
    ).apply(instance, WeightedStateProvider::new));

    private final WeightedList<BlockState> weightedList;

    public WeightedStateProvider(WeightedList<BlockState> weightedList) {
        if (weightedList.unwrap().isEmpty()) {
            throw new IllegalArgumentException("WeightedStateProvider with no states");
        }
        this.weightedList = weightedList;
    }

    /** Draws by weight: a number below the total weight falls on the entry whose share holds it. */
    @Override
    public BlockState getState(RandomSource random, BlockPos pos) {
        int total = 0;
        for (Weighted<BlockState> entry : this.weightedList.unwrap()) {
            total += entry.weight();
        }
        int roll = random.nextInt(total);
        for (Weighted<BlockState> entry : this.weightedList.unwrap()) {
            roll -= entry.weight();
            if (roll < 0) {
                return entry.value();
            }
        }
        throw new IllegalStateException("Weighted draw fell outside the list");
    }

    @Override
    protected String typeId() {
        return "minecraft:weighted_state_provider";
    }

    @Override
    protected void encodeFields(JsonObject into) {
        CODEC.encode(this, into);
    }
}
