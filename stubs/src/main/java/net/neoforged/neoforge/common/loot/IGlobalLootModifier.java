// Stand-in for NeoForge's IGlobalLootModifier: changes the drops of loot tables it matches; written with its "type".
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
    /** The modifier kinds by type id (NeoForge's serializer registry, as a plain map). */
    Map<String, MapCodec<? extends IGlobalLootModifier>> TYPES = Map.of("neoforge:add_table", AddTableLootModifier.CODEC);

    Codec<IGlobalLootModifier> DIRECT_CODEC = Codec.of(IGlobalLootModifier::encode, IGlobalLootModifier::decode);

    /** The loot after this modifier (unchanged when its conditions fail). */
    List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);

    String typeId();

    MapCodec<? extends IGlobalLootModifier> codec();

    @SuppressWarnings("unchecked")
    private static JsonElement encode(IGlobalLootModifier modifier) {
        JsonObject json = new JsonObject();
        json.addProperty("type", modifier.typeId());
        ((MapCodec<IGlobalLootModifier>) modifier.codec()).encode(modifier, json);
        return json;
    }

    private static IGlobalLootModifier decode(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) {
            throw new IllegalArgumentException("A loot modifier needs a \"type\": " + json);
        }
        String type = json.getAsJsonObject().get("type").getAsString();
        MapCodec<? extends IGlobalLootModifier> codec = TYPES.get(type);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown loot modifier type " + type);
        }
        return codec.decode(json.getAsJsonObject());
    }
}
