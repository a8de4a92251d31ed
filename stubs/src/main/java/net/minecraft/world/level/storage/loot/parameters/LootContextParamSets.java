// Stand-in for Minecraft's LootContextParamSets: the block-break and block-interact parameter sets, by name.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
    private static final Map<String, ContextKeySet> BY_NAME = new LinkedHashMap<>();

    public static final ContextKeySet BLOCK = register("minecraft:block", builder -> builder
            .required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN).required(LootContextParams.TOOL)
            .optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.BLOCK_ENTITY)
            .optional(LootContextParams.EXPLOSION_RADIUS));
    public static final ContextKeySet BLOCK_INTERACT = register("minecraft:block_interact", builder -> builder
            .required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN)
            .optional(LootContextParams.TOOL).optional(LootContextParams.THIS_ENTITY)
            .optional(LootContextParams.BLOCK_ENTITY));

    /** A loot table's "type": the parameter set's name. */
    public static final Codec<ContextKeySet> CODEC = Codec.of(set -> {
        for (Map.Entry<String, ContextKeySet> entry : BY_NAME.entrySet()) {
            if (entry.getValue() == set) {
                return new JsonPrimitive(entry.getKey());
            }
        }
        throw new IllegalArgumentException("Unnamed loot context parameter set " + set);
    }, json -> {
        ContextKeySet set = BY_NAME.get(Codec.STRING.decode(json));
        if (set == null) {
            throw new IllegalArgumentException("Unknown loot context parameter set " + json);
        }
        return set;
    });

    private LootContextParamSets() {
    }

    private static ContextKeySet register(String name, Consumer<ContextKeySet.Builder> keys) {
        ContextKeySet.Builder builder = new ContextKeySet.Builder();
        keys.accept(builder);
        ContextKeySet set = builder.build();
        BY_NAME.put(name, set);
        return set;
    }
}
