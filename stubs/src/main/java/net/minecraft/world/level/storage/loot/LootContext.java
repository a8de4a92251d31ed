// Stand-in for Minecraft's LootContext: one loot roll in progress (its parameters, level and random).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import org.jspecify.annotations.Nullable;

public final class LootContext {
    private final LootParams params;
    private final RandomSource random;

    public LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    private Identifier queriedLootTableId;

    /** The parameters this roll was made with (a global loot modifier rolls another table with them). */
    public LootParams getParams() {
        return params;
    }

    /** The id of the table being rolled, when it was rolled by id (what NeoForge's loot_table_id condition reads). */
    public Identifier getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public void setQueriedLootTableId(Identifier id) {
        this.queriedLootTableId = id;
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLuck() {
        return params.getLuck();
    }

    public boolean hasParameter(ContextKey<?> param) {
        return params.hasParameter(param);
    }

    public <T> T getParameter(ContextKey<T> param) {
        return params.getParameter(param);
    }

    public <T> @Nullable T getOptionalParameter(ContextKey<T> param) {
        return params.getOptionalParameter(param);
    }
}
