/*
 * Registers every data provider of the mod when the client data-generation event fires.
 * gatherClientData creates the model, language, loot, loot-modifier, recipe, tag, data-map and
 * advancement providers. It also builds datapack registry entries for damage types, configured and
 * placed features, biomes and biome modifiers. Providers made with createProvider get the event's
 * pack output and lookup; the rest are constructed with them directly.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLDamageTypes;
import com.valtatia.worldgen.VLBiomeModifiers;
import com.valtatia.worldgen.VLBiomes;
import com.valtatia.worldgen.VLConfiguredFeatures;
import com.valtatia.worldgen.VLHabitatFeatures;
import com.valtatia.worldgen.VLTreePlacements;
import com.valtatia.worldgen.VLVegetationFeatures;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Wires every data provider into the client data generation event.
 */
@EventBusSubscriber(modid = ValtaTia.MOD_ID)
public final class VLDataGen {

    private VLDataGen() {}

    @SubscribeEvent
    public static void gatherClientData(GatherDataEvent.Client event) {
        event.createProvider(VLModelProvider::new);
        event.createProvider(VLLanguageProvider::new);
        // No tables are required, and each sub-provider is paired with a context parameter set
        // that limits which loot parameters its tables may use: block breaking for the first two
        // and block interaction for the harvest tables.
        event.addProvider(new LootTableProvider(event.getGenerator().getPackOutput(), Set.of(),
                List.of(
                        new LootTableProvider.SubProviderEntry(VLBlockLootProvider::new, LootContextParamSets.BLOCK),
                        new LootTableProvider.SubProviderEntry(VLWildSeedLootProvider::new, LootContextParamSets.BLOCK),
                        new LootTableProvider.SubProviderEntry(VLHarvestLootProvider::new, LootContextParamSets.BLOCK_INTERACT)),
                event.getLookupProvider()));
        event.createProvider(VLGlobalLootModifierProvider::new);
        event.createProvider(VLRecipeProvider.Runner::new);
        // The block tag provider is built first and passed to the item tag provider, so item tags
        // can copy block tags.
        event.createBlockAndItemTags(VLBlockTagsProvider::new, VLItemTagsProvider::new);
        event.createProvider(VLDataMapProvider::new);
        // Each add bootstraps one registry; the feature lambdas run several bootstraps against one
        // shared context, so their resource keys must stay distinct.
        event.createDatapackRegistryObjects(new RegistrySetBuilder()
                .add(Registries.DAMAGE_TYPE, VLDamageTypes::bootstrap)
                .add(Registries.CONFIGURED_FEATURE, ctx -> {
                    VLConfiguredFeatures.bootstrap(ctx);
                    VLVegetationFeatures.bootstrapConfigured(ctx);
                    VLHabitatFeatures.bootstrapConfigured(ctx);
                })
                .add(Registries.PLACED_FEATURE, ctx -> {
                    VLVegetationFeatures.bootstrapPlaced(ctx);
                    VLHabitatFeatures.bootstrapPlaced(ctx);
                    VLTreePlacements.bootstrap(ctx);
                })
                .add(Registries.BIOME, VLBiomes::bootstrap)
                .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, VLBiomeModifiers::bootstrap));
        // The advancement provider gets the same pack output and lookup, with the mod's single
        // advancement sub-provider as its generator list.
        event.addProvider(new AdvancementProvider(event.getGenerator().getPackOutput(), event.getLookupProvider(),
                List.of(new VLAdvancementProvider())));
    }
}
