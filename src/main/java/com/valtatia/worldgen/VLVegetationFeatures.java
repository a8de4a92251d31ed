/*
 * Declares resource keys for four forage features and builds them in two data-generation bootstrap
 * steps. bootstrapConfigured turns each key into a single-block feature. bootstrapPlaced then
 * looks those configured features up by the same keys and wraps each one in a placement chain. The
 * placed step needs the configured entries present in its lookup, because getOrThrow fails for any
 * key that has none. Berry patches pass a config gate and scatter many tries per patch, while wild
 * roots place small clusters snapped to the surface.
 */
package com.valtatia.worldgen;

import com.valtatia.ValtaTia;
import com.valtatia.block.VLBerryBushBlock;
import com.valtatia.registry.VLCropsAndFood;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/** Configured and placed features for woodland forage. */
public final class VLVegetationFeatures {
	/**
	 * Configured keys name which block is placed; the placed keys below name where and how often
	 * it is placed.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> CLOUDBERRY_BUSH_FEATURE = confKey("cloudberry_bush");
	public static final ResourceKey<ConfiguredFeature<?, ?>> LINGONBERRY_BUSH_FEATURE = confKey("lingonberry_bush");
	public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_TURNIP_FEATURE = confKey("wild_turnip");
	public static final ResourceKey<ConfiguredFeature<?, ?>> WILD_CABBAGE_FEATURE = confKey("wild_cabbage");

	public static final ResourceKey<PlacedFeature> PATCH_CLOUDBERRY = placedKey("patch_cloudberry");
	public static final ResourceKey<PlacedFeature> PATCH_LINGONBERRY = placedKey("patch_lingonberry");
	/**
	 * Turnip and cabbage reuse their configured paths; the keys live in different registries, so
	 * the identifiers do not clash.
	 */
	public static final ResourceKey<PlacedFeature> PATCH_WILD_TURNIP = placedKey("wild_turnip");
	public static final ResourceKey<PlacedFeature> PATCH_WILD_CABBAGE = placedKey("wild_cabbage");

	private static ResourceKey<ConfiguredFeature<?, ?>> confKey(String path) {
		return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	private static ResourceKey<PlacedFeature> placedKey(String path) {
		return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	/** Registers the configured forage features; berry bushes are placed fully grown. */
	public static void bootstrapConfigured(BootstrapContext<ConfiguredFeature<?, ?>> context) {
		FeatureUtils.register(context, CLOUDBERRY_BUSH_FEATURE, Feature.SIMPLE_BLOCK,
						new SimpleBlockConfiguration(BlockStateProvider.simple(
										VLCropsAndFood.CLOUDBERRY_BUSH.get().defaultBlockState()
														.setValue(VLBerryBushBlock.AGE, VLBerryBushBlock.MAX_AGE))));
		FeatureUtils.register(context, LINGONBERRY_BUSH_FEATURE, Feature.SIMPLE_BLOCK,
						new SimpleBlockConfiguration(BlockStateProvider.simple(
										VLCropsAndFood.LINGONBERRY_BUSH.get().defaultBlockState()
														.setValue(VLBerryBushBlock.AGE, VLBerryBushBlock.MAX_AGE))));
		// Plain blocks are placed in their default state, unlike the bushes above.
		FeatureUtils.register(context, WILD_TURNIP_FEATURE, Feature.SIMPLE_BLOCK,
						new SimpleBlockConfiguration(BlockStateProvider.simple(VLCropsAndFood.WILD_TURNIP.get())));
		FeatureUtils.register(context, WILD_CABBAGE_FEATURE, Feature.SIMPLE_BLOCK,
						new SimpleBlockConfiguration(BlockStateProvider.simple(VLCropsAndFood.WILD_CABBAGE.get())));
	}

	/** Registers the placed forage features, looking up the configured ones. */
	public static void bootstrapPlaced(BootstrapContext<PlacedFeature> context) {
		HolderGetter<ConfiguredFeature<?, ?>> configured = context.lookup(Registries.CONFIGURED_FEATURE);
		// Accepts a position only when it is air with a grass block directly beneath, so a plant
		// never replaces a block and always sits on grass; one instance is shared by all four
		// chains.
		BlockPredicateFilter onGrass = BlockPredicateFilter.forPredicate(BlockPredicate.allOf(
						BlockPredicate.ONLY_IN_AIR_PREDICATE,
						BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), Blocks.GRASS_BLOCK)));
		// Placed first in both berry chains, so its check comes before rarity, spreading and
		// counting.
		ConfigGatedFilter berryGate = new ConfigGatedFilter(ConfigGatedFilter.Gate.BERRY_PATCHES);

		// Berry patches are config-gated; cloudberries favour mossy ground, lingonberries dry rises.
		PlacementUtils.register(context, PATCH_CLOUDBERRY, configured.getOrThrow(CLOUDBERRY_BUSH_FEATURE),
						berryGate, RarityFilter.onAverageOnceEvery(48), InSquarePlacement.spread(),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, new HabitatFilter(HabitatFilter.Habitat.MOSSY_GROUND),
						BiomeFilter.biome(), CountPlacement.of(64), RandomOffsetPlacement.ofTriangle(7, 3),
						onGrass);
		// As with cloudberries, a patch appears in about 1 in 48 chunks at one random surface
		// point where the habitat and biome checks run once. Count 64 then makes 64 tries around
		// that point, each shifted by a triangular offset of up to 7 blocks sideways and 3
		// vertically. Only tries that land in air on grass place a bush, so a patch holds at most
		// 64.
		PlacementUtils.register(context, PATCH_LINGONBERRY, configured.getOrThrow(LINGONBERRY_BUSH_FEATURE),
						berryGate, RarityFilter.onAverageOnceEvery(48), InSquarePlacement.spread(),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, new HabitatFilter(HabitatFilter.Habitat.DRY_RISE),
						BiomeFilter.biome(), CountPlacement.of(64), RandomOffsetPlacement.ofTriangle(7, 3),
						onGrass);

		// Wild roots are not config-gated: small clusters on grass in their habitat.
		PlacementUtils.register(context, PATCH_WILD_TURNIP, configured.getOrThrow(WILD_TURNIP_FEATURE),
						RarityFilter.onAverageOnceEvery(64), InSquarePlacement.spread(),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, new HabitatFilter(HabitatFilter.Habitat.GRASSY_CLEARING),
						CountPlacement.of(UniformInt.of(3, 5)), RandomOffsetPlacement.horizontal(UniformInt.of(-3, 3)),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, onGrass, BiomeFilter.biome());
		// As with turnips, a cluster appears in about 1 in 64 chunks with 3 to 5 tries, each
		// shifted up to 3 blocks on x and z. The second heightmap step re-snaps each shifted try
		// to the surface, so unlike the berry chains every try is tested at ground level before
		// onGrass and the per-try biome check.
		PlacementUtils.register(context, PATCH_WILD_CABBAGE, configured.getOrThrow(WILD_CABBAGE_FEATURE),
						RarityFilter.onAverageOnceEvery(64), InSquarePlacement.spread(),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, new HabitatFilter(HabitatFilter.Habitat.WATERSIDE_GRASS),
						CountPlacement.of(UniformInt.of(3, 5)), RandomOffsetPlacement.horizontal(UniformInt.of(-3, 3)),
						PlacementUtils.HEIGHTMAP_WORLD_SURFACE, onGrass, BiomeFilter.biome());
	}
}
