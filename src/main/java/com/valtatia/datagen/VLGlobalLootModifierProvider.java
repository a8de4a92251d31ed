package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLCropsAndFood;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

/**
 * Writes global loot modifiers under the valtatia namespace. Each name passed to add becomes
 * the modifier's id and must stay unique.
 */
public final class VLGlobalLootModifierProvider extends GlobalLootModifierProvider {

    public VLGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, ValtaTia.MOD_ID);
    }

        /**
         * If a grass block has no loot table, orElseThrow fails datagen rather than writing a
         * modifier keyed to nothing.
         */
        @Override
        protected void start() {
            // ── short_grass — wild crop seeds ────────────────
            // Uses LootTableIdCondition directly on short_grass's loot table.
            Identifier shortGrassLoot = Blocks.SHORT_GRASS.getLootTable().orElseThrow().identifier();
            // The condition only checks which table is rolling, so any tool or chance checks must
            // live in the added table.
            add("wild_crop_seeds_from_short_grass",
                    new AddTableLootModifier(
                            new LootItemCondition[] {
                                LootTableIdCondition.builder(shortGrassLoot).build()
                            },
                            1000,
                            VLCropsAndFood.WILD_CROP_SEEDS));

            // ── tall_grass — crop seeds ──
            // Uses LootTableIdCondition directly on tall_grass's loot table.
            Identifier tallGrassLoot = Blocks.TALL_GRASS.getLootTable().orElseThrow().identifier();
            // Tall grass adds its own seed table instead of reusing the short grass one.
            add("wild_crop_seeds_from_tall_grass",
                    new AddTableLootModifier(
                            new LootItemCondition[] {
                                LootTableIdCondition.builder(tallGrassLoot).build()
                            },
                            1000,
                            VLWildSeedLootProvider.TALL_GRASS_CROP_SEEDS));
    }
}
