package com.valtatia.datagen;

import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLWoodFamily;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Strippable;

/**
 * Data map entries for ValtaTia content.
 *
 * <p>Registers strippable mappings for all wood families so that
 * using an axe strips the bark:
 * <ul>
 *   <li>{@code log} → {@code stripped_log}</li>
 *   <li>{@code wood} (bark) → {@code stripped_wood}</li>
 * </ul>
 *
 * <p>Registers compostable mappings:
 * <ul>
 *   <li>Saplings of all wood families (0.3 chance)</li>
 *   <li>Leaves of all wood families (0.3 chance)</li>
 *   <li>Barley seeds (0.3 chance)</li>
 *   <li>Rye seeds (0.3 chance)</li>
 *   <li>Turnip seeds (0.3 chance)</li>
 *   <li>Cabbage seeds (0.3 chance)</li>
 *   <li>Cloudberries (0.3 chance)</li>
 *   <li>Lingonberries (0.3 chance)</li>
 *   <li>Barley item (0.65 chance)</li>
 *   <li>Rye item (0.65 chance)</li>
 *   <li>Turnip (0.65 chance)</li>
 *   <li>Cabbage (0.65 chance)</li>
 *   <li>Barley bread (0.85 chance)</li>
 *   <li>Rye bread (0.85 chance)</li>
 *   <li>Roasted turnip (0.85 chance)</li>
 * </ul>
 */
public final class VLDataMapProvider extends DataMapProvider {

    /**
     * The lookup future is handed to DataMapProvider unchanged; gather receives the resolved
     * provider.
     */
    public VLDataMapProvider(PackOutput packOutput,
                             CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    /**
     * Entries are keyed by built-in registry holders, so every block and item read here must
     * already be registered when datagen runs.
     */
    @Override
    protected void gather(HolderLookup.Provider provider) {
        DataMapProvider.Builder<Strippable, Block> strippables =
                builder(NeoForgeDataMaps.STRIPPABLES);

        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            // The trailing false leaves the replace flag unset.
            strippables.add(
                    f.log.get().builtInRegistryHolder(),
                    new Strippable(f.strippedLog.get()),
                    false);
            // Stripping the bark-covered wood block yields stripped wood, not a stripped log.
            strippables.add(
                    f.wood.get().builtInRegistryHolder(),
                    new Strippable(f.strippedWood.get()),
                    false);
        }

        // Register compostable entries for all sapling and leaf items
        DataMapProvider.Builder<Compostable, Item> compostables =
                builder(NeoForgeDataMaps.COMPOSTABLES);

        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            // A chance of 0.3 gives each sapling put into a composter a 30% chance to raise the
            // fill level. The true flag lets villagers compost it too.
            compostables.add(
                    f.sapling.get().asItem().builtInRegistryHolder(),
                    new Compostable(0.3f, true),
                    false);
            compostables.add(
                    f.leaves.get().asItem().builtInRegistryHolder(),
                    new Compostable(0.3f, true),
                    false);
        }

        // Register compostable entries for crop seeds, berries, crops and baked food
        record Entry(Item item, float chance) {}
        // Chances follow three tiers: 0.3 for seeds and berries, 0.65 for raw crops, and 0.85 for
        // baked or roasted food. These match vanilla wheat seeds, wheat and bread.
        Entry[] entries = {
            new Entry(VLCropsAndFood.BARLEY_SEEDS.get(), 0.3f),
            new Entry(VLCropsAndFood.RYE_SEEDS.get(), 0.3f),
            new Entry(VLCropsAndFood.TURNIP_SEEDS.get(), 0.3f),
            new Entry(VLCropsAndFood.CABBAGE_SEEDS.get(), 0.3f),
            new Entry(VLCropsAndFood.CLOUDBERRIES.get(), 0.3f),
            new Entry(VLCropsAndFood.LINGONBERRIES.get(), 0.3f),
            new Entry(VLCropsAndFood.BARLEY_ITEM.get(), 0.65f),
            new Entry(VLCropsAndFood.RYE_ITEM.get(), 0.65f),
            new Entry(VLCropsAndFood.TURNIP.get(), 0.65f),
            new Entry(VLCropsAndFood.CABBAGE.get(), 0.65f),
            new Entry(VLCropsAndFood.BARLEY_BREAD.get(), 0.85f),
            new Entry(VLCropsAndFood.RYE_BREAD.get(), 0.85f),
            new Entry(VLCropsAndFood.ROASTED_TURNIP.get(), 0.85f),
        };

        // Every listed item is villager-compostable, so a new item only needs another Entry in the
        // array above.
        for (Entry e : entries) {
            compostables.add(
                    e.item().builtInRegistryHolder(),
                    new Compostable(e.chance(), true),
                    false);
        }
    }
}
