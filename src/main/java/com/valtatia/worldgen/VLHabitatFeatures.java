/*
 * Defines four worldgen features in two registry bootstrap steps: bootstrapConfigured() builds
 * what each feature places, and bootstrapPlaced() looks those up by key and attaches placement
 * chains of rarity, spread, heightmap snapping, habitat checks and biome filters. Each feature
 * therefore has a configured key and a placed key, both in the mod namespace. The placed step
 * resolves configured keys with getOrThrow, so the configured entries must already be in the same
 * registry build when it runs. HabitatFilter rules and one ConfigGatedFilter toggle decide where
 * the features may appear.
 */
package com.valtatia.worldgen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FallenTreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/** Builds the habitat-aware features and gives them their placement rules.
 * Boreal pine gets rocky ground cover; wetwood gets dry hummocks, bank ferns,
 * and fallen rowan logs. */
public final class VLHabitatFeatures {
    /**
     * Keys for the configured features, which hold what gets placed; each is resolved by
     * bootstrapPlaced and paired with a placed key below.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> BOREAL_ROCKY_GROUND_FEATURE =
            VLHabitatFeatures.configuredKey("boreal_rocky_ground");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WETWOOD_DRY_HUMMOCK_FEATURE =
            VLHabitatFeatures.configuredKey("wetwood_dry_hummock");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WETWOOD_BANK_FERN_FEATURE =
            VLHabitatFeatures.configuredKey("wetwood_bank_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_ROWAN_FEATURE =
            VLHabitatFeatures.configuredKey("fallen_rowan");

    /**
     * Keys for the placed features; they live in a separate registry from the configured keys, so
     * a path like "wetwood_bank_ferns" need not match its configured counterpart
     * "wetwood_bank_fern".
     */
    public static final ResourceKey<PlacedFeature> BOREAL_ROCKY_GROUND =
            VLHabitatFeatures.placedKey("boreal_rocky_ground");
    public static final ResourceKey<PlacedFeature> WETWOOD_DRY_HUMMOCK =
            VLHabitatFeatures.placedKey("wetwood_dry_hummock");
    public static final ResourceKey<PlacedFeature> WETWOOD_BANK_FERNS =
            VLHabitatFeatures.placedKey("wetwood_bank_ferns");
    public static final ResourceKey<PlacedFeature> FALLEN_ROWAN =
            VLHabitatFeatures.placedKey("fallen_rowan");

    private VLHabitatFeatures() {}

    /**
     * Builds a key in the configured-feature registry under the mod namespace.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> configuredKey(final String path) {
        return ResourceKey.create(
                Registries.CONFIGURED_FEATURE,
                Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path)
        );
    }

    /**
     * Same as configuredKey but for the placed-feature registry.
     */
    private static ResourceKey<PlacedFeature> placedKey(final String path) {
        return ResourceKey.create(
                Registries.PLACED_FEATURE,
                Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path)
        );
    }

    /**
     * Registers the block content of each feature: two disk patches, a single fern and a fallen
     * rowan log, with no placement logic.
     */
    public static void bootstrapConfigured(final BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Disk of radius 1 to 3 and half height 1 that replaces only the listed ground blocks;
        // weights 5, 2, 2, 1 out of 10 give stone 50%, gravel 20%, coarse dirt 20% and moss 10%
        // per block.
        FeatureUtils.register(
                context,
                VLHabitatFeatures.BOREAL_ROCKY_GROUND_FEATURE,
                Feature.DISK,
                new DiskConfiguration(
                        new WeightedStateProvider(
                                WeightedList.<BlockState>builder()
                                        .add(Blocks.STONE.defaultBlockState(), 5)
                                        .add(Blocks.GRAVEL.defaultBlockState(), 2)
                                        .add(Blocks.COARSE_DIRT.defaultBlockState(), 2)
                                        .add(Blocks.MOSS_BLOCK.defaultBlockState(), 1)
                                        .build()
                        ),
                        BlockPredicate.matchesBlocks(
                                List.of(
                                        Blocks.DIRT,
                                        Blocks.GRASS_BLOCK,
                                        Blocks.PODZOL,
                                        Blocks.COARSE_DIRT,
                                        Blocks.MOSS_BLOCK,
                                        Blocks.STONE,
                                        Blocks.GRAVEL
                                )
                        ),
                        UniformInt.of(1, 3),
                        1
                )
        );

        // Wider disk, radius 2 to 4, whose target list includes mud so hummocks can cover wet
        // soil; weights out of 10 give moss 30%, rooted dirt, coarse dirt and dirt 20% each and
        // podzol 10%.
        FeatureUtils.register(
                context,
                VLHabitatFeatures.WETWOOD_DRY_HUMMOCK_FEATURE,
                Feature.DISK,
                new DiskConfiguration(
                        new WeightedStateProvider(
                                WeightedList.<BlockState>builder()
                                        .add(Blocks.ROOTED_DIRT.defaultBlockState(), 2)
                                        .add(Blocks.COARSE_DIRT.defaultBlockState(), 2)
                                        .add(Blocks.DIRT.defaultBlockState(), 2)
                                        .add(Blocks.MOSS_BLOCK.defaultBlockState(), 3)
                                        .add(Blocks.PODZOL.defaultBlockState(), 1)
                                        .build()
                        ),
                        BlockPredicate.matchesBlocks(
                                List.of(
                                        Blocks.DIRT,
                                        Blocks.GRASS_BLOCK,
                                        Blocks.MUD,
                                        Blocks.ROOTED_DIRT,
                                        Blocks.COARSE_DIRT,
                                        Blocks.MOSS_BLOCK,
                                        Blocks.PODZOL
                                )
                        ),
                        UniformInt.of(2, 4),
                        1
                )
        );

        // Places exactly one fern block; clustering comes from the placement chain, not from this
        // config.
        FeatureUtils.register(
                context,
                VLHabitatFeatures.WETWOOD_BANK_FERN_FEATURE,
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.FERN))
        );

        // Fallen trunk built from rowan logs with a length drawn uniformly from 3 to 5.
        FeatureUtils.register(
                context,
                VLHabitatFeatures.FALLEN_ROWAN_FEATURE,
                Feature.FALLEN_TREE,
                new FallenTreeConfiguration.FallenTreeConfigurationBuilder(
                        BlockStateProvider.simple(VLBlocks.ROWAN.log.get()),
                        UniformInt.of(3, 5)
                ).build()
        );
    }

    /**
     * Modifier order matters because each step transforms the stream of positions left by the one
     * before. For ferns, the WET_LOWLAND survey runs once on the cluster center before
     * CountPlacement copies it 20 times, so the whole cluster shares one verdict and the terrain
     * is surveyed only once per cluster. For fallen rowan the config gate comes first, so when the
     * toggle is off the rarity roll and habitat survey never run; the rarity of once every 9 makes
     * logs far rarer than the once-every-2 patches.
     */
    public static void bootstrapPlaced(final BootstrapContext<PlacedFeature> context) {
        // Configured features are fetched through this lookup; getOrThrow fails if a key above was
        // not registered in bootstrapConfigured.
        final HolderGetter<ConfiguredFeature<?, ?>> configured = context.lookup(Registries.CONFIGURED_FEATURE);

        // Rocky ground patches on raised, stony or gravelly spots.
        PlacementUtils.register(
                context,
                VLHabitatFeatures.BOREAL_ROCKY_GROUND,
                configured.getOrThrow(VLHabitatFeatures.BOREAL_ROCKY_GROUND_FEATURE),
                RarityFilter.onAverageOnceEvery(2),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_TOP_SOLID,
                new HabitatFilter(HabitatFilter.Habitat.ROCKY_OPEN),
                BiomeFilter.biome()
        );

        // Dry hummocks only on dry rises, leaving the saturated hollows alone.
        PlacementUtils.register(
                context,
                VLHabitatFeatures.WETWOOD_DRY_HUMMOCK,
                configured.getOrThrow(VLHabitatFeatures.WETWOOD_DRY_HUMMOCK_FEATURE),
                RarityFilter.onAverageOnceEvery(2),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_TOP_SOLID,
                new HabitatFilter(HabitatFilter.Habitat.DRY_RISE),
                BiomeFilter.biome()
        );

        // Fern clusters scattered around wet lowland spots, only in air where a fern survives.
        PlacementUtils.register(
                context,
                VLHabitatFeatures.WETWOOD_BANK_FERNS,
                configured.getOrThrow(VLHabitatFeatures.WETWOOD_BANK_FERN_FEATURE),
                RarityFilter.onAverageOnceEvery(2),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                new HabitatFilter(HabitatFilter.Habitat.WET_LOWLAND),
                CountPlacement.of(20),
                RandomOffsetPlacement.ofTriangle(5, 2),
                BlockPredicateFilter.forPredicate(
                        BlockPredicate.allOf(
                                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                                BlockPredicate.wouldSurvive(
                                        Blocks.FERN.defaultBlockState(),
                                        BlockPos.ZERO
                                )
                        )
                ),
                BiomeFilter.biome()
        );

        // Sparse fallen rowan logs on dry rises, gated by the fallen-logs config option.
        PlacementUtils.register(
                context,
                VLHabitatFeatures.FALLEN_ROWAN,
                configured.getOrThrow(VLHabitatFeatures.FALLEN_ROWAN_FEATURE),
                new ConfigGatedFilter(ConfigGatedFilter.Gate.FALLEN_LOGS),
                RarityFilter.onAverageOnceEvery(9),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
                new HabitatFilter(HabitatFilter.Habitat.DRY_RISE),
                BlockPredicateFilter.forPredicate(
                        BlockPredicate.wouldSurvive(
                                VLBlocks.ROWAN.sapling.get().defaultBlockState(),
                                BlockPos.ZERO
                        )
                ),
                BiomeFilter.biome()
        );
    }
}
