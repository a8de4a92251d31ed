package com.valtatia.worldgen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLFeatures;
import com.valtatia.worldgen.tree.BlueprintTreeConfiguration;
import com.valtatia.worldgen.tree.VLTreeBlueprints;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FallenTreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Configured features for the mod's trees, stumps, fallen logs, pools, mud disks and moss patches.
 * The sapling trees use the keys of {@link VLTreeFeatureKeys}.
 */
public final class VLConfiguredFeatures {
	/**
	 * Keys in the valtatia namespace. The placements and VLTreeGrowers look these up by key.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> ANCIENT_NORWAY_SPRUCE = key("ancient_norway_spruce");
	public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_BOREAL_SPRUCE = key("trees_boreal_spruce");
	public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_BOREAL_PINE = key("trees_boreal_pine");
	public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_WETWOOD_ALDER = key("trees_wetwood_alder");
	public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_WETWOOD_ROWAN = key("trees_wetwood_rowan");
	public static final ResourceKey<ConfiguredFeature<?, ?>> SPRUCE_STUMP = key("spruce_stump");
	public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_NORWAY_SPRUCE = key("fallen_norway_spruce");
	public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_SCOTS_PINE = key("fallen_scots_pine");
	public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_ALDER = key("fallen_alder");
	public static final ResourceKey<ConfiguredFeature<?, ?>> WETWOOD_POOL = key("wetwood_pool");
	public static final ResourceKey<ConfiguredFeature<?, ?>> DISK_MUD_VL = key("disk_mud_vl");
	public static final ResourceKey<ConfiguredFeature<?, ?>> MOSS_PATCH_VL = key("moss_patch_vl");

	private static ResourceKey<ConfiguredFeature<?, ?>> key(String path) {
		return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	/**
	 * Blocks are read with get(), so the mod's blocks must be registered before this runs.
	 */
	public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
		// Sapling trees: one authored-tree pool per species.
		authoredTree(context, VLTreeFeatureKeys.NORWAY_SPRUCE, VLTreeBlueprints.SPRUCE_SAPLING);
		authoredTree(context, VLTreeFeatureKeys.SCOTS_PINE, VLTreeBlueprints.PINE_SAPLING);
		authoredTree(context, VLTreeFeatureKeys.ROWAN, VLTreeBlueprints.ROWAN_SAPLING);
		authoredTree(context, VLTreeFeatureKeys.ALDER, VLTreeBlueprints.ALDER_SAPLING);
		// The 2x2 Norway spruce grows the ancient pool; the biomes place it too.
		authoredTree(context, ANCIENT_NORWAY_SPRUCE, VLTreeBlueprints.SPRUCE_ANCIENT);

		// Biome trees use the worldgen pools, which hold shapes saplings never grow.
		authoredTree(context, TREES_BOREAL_SPRUCE, VLTreeBlueprints.SPRUCE_WORLDGEN);
		authoredTree(context, TREES_BOREAL_PINE, VLTreeBlueprints.PINE_WORLDGEN);
		authoredTree(context, TREES_WETWOOD_ALDER, VLTreeBlueprints.ALDER_WORLDGEN);
		authoredTree(context, TREES_WETWOOD_ROWAN, VLTreeBlueprints.ROWAN_WORLDGEN);

		FeatureUtils.register(context, SPRUCE_STUMP, Feature.SIMPLE_BLOCK,
			new SimpleBlockConfiguration(BlockStateProvider.simple(VLBlocks.NORWAY_SPRUCE.log.get())));

		// Fallen logs as VLHabitatFeatures builds the fallen rowan: spruce and pine 4 to 6 long,
		// alder 3 to 5.
		fallenLog(context, FALLEN_NORWAY_SPRUCE, VLBlocks.NORWAY_SPRUCE.log.get(), UniformInt.of(4, 6));
		fallenLog(context, FALLEN_SCOTS_PINE, VLBlocks.SCOTS_PINE.log.get(), UniformInt.of(4, 6));
		fallenLog(context, FALLEN_ALDER, VLBlocks.ALDER.log.get(), UniformInt.of(3, 5));

		// Only the listed ground blocks are replaced, at radius 2 to 3 and half height 1.
		FeatureUtils.register(context, WETWOOD_POOL, Feature.DISK, new DiskConfiguration(
			BlockStateProvider.simple(Blocks.WATER),
			BlockPredicate.matchesBlocks(List.of(Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.MUD, Blocks.COARSE_DIRT)),
			UniformInt.of(2, 3),
			1
		));
		FeatureUtils.register(context, DISK_MUD_VL, Feature.DISK, new DiskConfiguration(
			BlockStateProvider.simple(Blocks.MUD),
			BlockPredicate.matchesBlocks(List.of(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.CLAY, Blocks.GRAVEL)),
			UniformInt.of(2, 3),
			1
		));

		FeatureUtils.register(context, MOSS_PATCH_VL, Feature.SIMPLE_BLOCK,
			new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.MOSS_CARPET)));
	}

	private static void authoredTree(BootstrapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, String pool) {
		FeatureUtils.register(context, key, VLFeatures.AUTHORED_TREE.get(), new BlueprintTreeConfiguration(pool));
	}

	private static void fallenLog(BootstrapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, Block log, UniformInt length) {
		FeatureUtils.register(context, key, Feature.FALLEN_TREE,
			new FallenTreeConfiguration.FallenTreeConfigurationBuilder(BlockStateProvider.simple(log), length).build());
	}

	private VLConfiguredFeatures() {
	}
}
