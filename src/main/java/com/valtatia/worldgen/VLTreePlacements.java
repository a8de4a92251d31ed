/*
 * Builds the placed-feature registrations used in data generation: bootstrap looks up each
 * configured feature by key and registers it under a key from this class, together with an ordered
 * list of placement modifiers. Most lists run a count or rarity step, then a random spread within
 * the chunk, then a move to a heightmap, then habitat, block or config filters, with the biome
 * check last in every list. The four standing-tree placements share one list built by
 * treePlacement, while the rest spell out their own lists.
 */
package com.valtatia.worldgen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.MiscOverworldFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.NoiseThresholdCountPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;
import net.minecraft.world.level.material.Fluids;

/**
 * Placed features for the mod's trees, fallen logs, stumps, boulders, pools, mud disks and moss
 * patches. Each placement is restricted to a habitat via HabitatFilter.
 */
public final class VLTreePlacements {
	/**
	 * Keys in the valtatia namespace. Each is registered once in bootstrap.
	 */
	public static final ResourceKey<PlacedFeature> BOREAL_SPRUCE_TREES = key("boreal_spruce_trees");
	public static final ResourceKey<PlacedFeature> BOREAL_PINE_TREES = key("boreal_pine_trees");
	public static final ResourceKey<PlacedFeature> BOREAL_ANCIENT_SPRUCE = key("boreal_ancient_spruce");
	public static final ResourceKey<PlacedFeature> BOREAL_STUMPS = key("boreal_stumps");

	public static final ResourceKey<PlacedFeature> WETWOOD_ALDER_TREES = key("wetwood_alder_trees");
	public static final ResourceKey<PlacedFeature> WETWOOD_ROWAN_TREES = key("wetwood_rowan_trees");

	public static final ResourceKey<PlacedFeature> FALLEN_NORWAY_SPRUCE = key("fallen_norway_spruce");
	public static final ResourceKey<PlacedFeature> FALLEN_SCOTS_PINE = key("fallen_scots_pine");
	public static final ResourceKey<PlacedFeature> FALLEN_ALDER = key("fallen_alder");

	public static final ResourceKey<PlacedFeature> BOREAL_MOSSY_BOULDER = key("boreal_mossy_boulder");
	public static final ResourceKey<PlacedFeature> WETWOOD_POOLS = key("wetwood_pools");
	public static final ResourceKey<PlacedFeature> WETWOOD_MUD_DISK = key("wetwood_mud_disk");
	public static final ResourceKey<PlacedFeature> MOSS_PATCHES = key("moss_patches");

	private static ResourceKey<PlacedFeature> key(String path) {
		return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	/**
	 * Builds the chain shared by the standing trees. The count step sets how many attempts the
	 * chunk gets. Each attempt is spread to a random x/z, dropped if it has surface water, and
	 * lifted to the ocean-floor heightmap. It is kept only if the habitat, sapling-survival and
	 * biome checks all pass. Each call returns a new mutable list.
	 */
	private static List<PlacementModifier> treePlacement(PlacementModifier count, Block saplingBlock, HabitatFilter.Habitat habitat) {
		List<PlacementModifier> list = new ArrayList<>();
		list.add(count);
		list.add(InSquarePlacement.spread());
		// No trees under standing water.
		list.add(SurfaceWaterDepthFilter.forMaxDepth(0));
		// Ocean-floor height puts y on the first block above solid ground, which is the spot the
		// survival check below tests with its zero offset.
		list.add(PlacementUtils.HEIGHTMAP_OCEAN_FLOOR);
		list.add(new HabitatFilter(habitat));
		// Only where the tree's sapling could survive.
		list.add(BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(saplingBlock.defaultBlockState(), BlockPos.ZERO)));
		list.add(BiomeFilter.biome());
		return list;
	}

	public static void bootstrap(BootstrapContext<PlacedFeature> context) {
		// getOrThrow fails the bootstrap if any configured-feature key used below is not
		// registered.
		HolderGetter<ConfiguredFeature<?, ?>> configured = context.lookup(Registries.CONFIGURED_FEATURE);

		// NoiseThresholdCountPlacement.of(threshold, below, above) gives the first count where the
		// noise is under 0.05 and the second otherwise, so spruce gets 2 attempts per chunk on the
		// low side and 12 on the high side.
		PlacementUtils.register(context, BOREAL_SPRUCE_TREES, configured.getOrThrow(VLConfiguredFeatures.TREES_BOREAL_SPRUCE),
			treePlacement(NoiseThresholdCountPlacement.of(0.05, 2, 12), VLBlocks.NORWAY_SPRUCE.sapling.get(), HabitatFilter.Habitat.SHELTERED_CONIFER));
		// Pine inverts the spruce counts, 4 below and 1 above the same threshold, so pine is
		// densest where spruce is thinnest.
		PlacementUtils.register(context, BOREAL_PINE_TREES, configured.getOrThrow(VLConfiguredFeatures.TREES_BOREAL_PINE),
			treePlacement(NoiseThresholdCountPlacement.of(0.05, 4, 1), VLBlocks.SCOTS_PINE.sapling.get(), HabitatFilter.Habitat.ROCKY_OPEN));
		// Passes a chunk with probability 1/24, giving about one ancient spruce attempt per 24
		// chunks.
		PlacementUtils.register(context, BOREAL_ANCIENT_SPRUCE, configured.getOrThrow(VLConfiguredFeatures.ANCIENT_NORWAY_SPRUCE),
			treePlacement(RarityFilter.onAverageOnceEvery(24), VLBlocks.NORWAY_SPRUCE.sapling.get(), HabitatFilter.Habitat.SHELTERED_CONIFER));
		// Stumps use the world-surface height, which also stops on top of water; the ground-block
		// check below then rejects such spots because water is not among the allowed blocks.
		PlacementUtils.register(context, BOREAL_STUMPS, configured.getOrThrow(VLConfiguredFeatures.SPRUCE_STUMP), List.of(
			RarityFilter.onAverageOnceEvery(4),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
			new HabitatFilter(HabitatFilter.Habitat.SHELTERED_CONIFER),
			BlockPredicateFilter.forPredicate(BlockPredicate.allOf(
				BlockPredicate.ONLY_IN_AIR_PREDICATE,
				// Stumps sit on grass, podzol, coarse dirt or moss.
				BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), Blocks.GRASS_BLOCK, Blocks.PODZOL, Blocks.COARSE_DIRT, Blocks.MOSS_BLOCK)
			)),
			BiomeFilter.biome()
		));

		// Alder gets 1 attempt where the noise is under 0.05 and 4 above it.
		PlacementUtils.register(context, WETWOOD_ALDER_TREES, configured.getOrThrow(VLConfiguredFeatures.TREES_WETWOOD_ALDER),
			treePlacement(NoiseThresholdCountPlacement.of(0.05, 1, 4), VLBlocks.ALDER.sapling.get(), HabitatFilter.Habitat.WET_LOWLAND));
		// Rowan gets 2 attempts below the threshold and 0 above, so it only appears on the
		// low-noise side.
		PlacementUtils.register(context, WETWOOD_ROWAN_TREES, configured.getOrThrow(VLConfiguredFeatures.TREES_WETWOOD_ROWAN),
			treePlacement(NoiseThresholdCountPlacement.of(0.05, 2, 0), VLBlocks.ROWAN.sapling.get(), HabitatFilter.Habitat.DRY_RISE));

		// Fallen logs are placed only while their config gate is enabled.
		ConfigGatedFilter fallenGate = new ConfigGatedFilter(ConfigGatedFilter.Gate.FALLEN_LOGS);
		// The shared gate leads each fallen-log list, so with the gate closed a position is
		// dropped before the 1-in-3 rarity roll or any later step runs.
		PlacementUtils.register(context, FALLEN_NORWAY_SPRUCE, configured.getOrThrow(VLConfiguredFeatures.FALLEN_NORWAY_SPRUCE), List.of(
			fallenGate,
			RarityFilter.onAverageOnceEvery(3),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
			new HabitatFilter(HabitatFilter.Habitat.SHELTERED_CONIFER),
			// Fallen logs lie only where the matching sapling could survive.
			BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(VLBlocks.NORWAY_SPRUCE.sapling.get().defaultBlockState(), BlockPos.ZERO)),
			BiomeFilter.biome()
		));
		// Pine logs are rarer, at 1 in 5 chunks, and are limited to rocky open habitat.
		PlacementUtils.register(context, FALLEN_SCOTS_PINE, configured.getOrThrow(VLConfiguredFeatures.FALLEN_SCOTS_PINE), List.of(
			fallenGate,
			RarityFilter.onAverageOnceEvery(5),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
			new HabitatFilter(HabitatFilter.Habitat.ROCKY_OPEN),
			BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(VLBlocks.SCOTS_PINE.sapling.get().defaultBlockState(), BlockPos.ZERO)),
			BiomeFilter.biome()
		));
		PlacementUtils.register(context, FALLEN_ALDER, configured.getOrThrow(VLConfiguredFeatures.FALLEN_ALDER), List.of(
			fallenGate,
			RarityFilter.onAverageOnceEvery(4),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
			new HabitatFilter(HabitatFilter.Habitat.WET_LOWLAND),
			BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(VLBlocks.ALDER.sapling.get().defaultBlockState(), BlockPos.ZERO)),
			BiomeFilter.biome()
		));

		// Reuses the vanilla forest rock feature: with its gate open, 1 or 2 attempts per chunk
		// land on the motion-blocking heightmap in rocky open habitat, with no sapling or
		// ground-block check.
		PlacementUtils.register(context, BOREAL_MOSSY_BOULDER, configured.getOrThrow(MiscOverworldFeatures.FOREST_ROCK), List.of(
			new ConfigGatedFilter(ConfigGatedFilter.Gate.MOSSY_BOULDERS),
			CountPlacement.of(UniformInt.of(1, 2)),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP,
			new HabitatFilter(HabitatFilter.Habitat.ROCKY_OPEN),
			BiomeFilter.biome()
		));
		// Pools pass in about half of all chunks and sit at world-surface height inside low
		// basins.
		PlacementUtils.register(context, WETWOOD_POOLS, configured.getOrThrow(VLConfiguredFeatures.WETWOOD_POOL), List.of(
			RarityFilter.onAverageOnceEvery(2),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
			new HabitatFilter(HabitatFilter.Habitat.LOW_BASIN),
			BiomeFilter.biome()
		));
		// Four attempts per chunk land just above the topmost solid block. matchesFluids with no
		// offset then keeps only positions that hold water, so mud disks form on submerged floors.
		// No habitat filter applies here.
		PlacementUtils.register(context, WETWOOD_MUD_DISK, configured.getOrThrow(VLConfiguredFeatures.DISK_MUD_VL), List.of(
			CountPlacement.of(4),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_TOP_SOLID,
			BlockPredicateFilter.forPredicate(BlockPredicate.matchesFluids(Fluids.WATER)),
			BiomeFilter.biome()
		));
		// The count comes after the heightmap step, so the one position that passes the 1-in-2
		// roll is copied 24 times. Each copy is shifted by up to 4 blocks horizontally and 2
		// vertically, with small offsets most likely. The habitat and grass checks then run on
		// each copy, which gives one clustered patch.
		PlacementUtils.register(context, MOSS_PATCHES, configured.getOrThrow(VLConfiguredFeatures.MOSS_PATCH_VL), List.of(
			RarityFilter.onAverageOnceEvery(2),
			InSquarePlacement.spread(),
			PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
			CountPlacement.of(24),
			RandomOffsetPlacement.ofTriangle(4, 2),
			new HabitatFilter(HabitatFilter.Habitat.MOSSY_GROUND),
			// Only on grass with air above.
			BlockPredicateFilter.forPredicate(BlockPredicate.allOf(
				BlockPredicate.ONLY_IN_AIR_PREDICATE,
				BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), Blocks.GRASS_BLOCK)
			)),
			BiomeFilter.biome()
		));
	}

	private VLTreePlacements() {
	}
}
