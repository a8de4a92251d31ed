package com.valtatia.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The mod's two biomes. Each lists its own placed features as vegetal decoration, on top of
 * vanilla's default carvers, lakes, ores and springs.
 */
public final class VLBiomes {
	private static final int WATER_COLOR = 0x3F76E4;

	/**
	 * getOrThrow fails if a listed placed feature was not registered by the placed-feature
	 * bootstraps.
	 */
	public static void bootstrap(BootstrapContext<Biome> context) {
		HolderGetter<PlacedFeature> placed = context.lookup(Registries.PLACED_FEATURE);
		context.register(VLBiomeKeys.BOREAL_PINE_FOREST, borealPineForest(placed));
		context.register(VLBiomeKeys.NORTHERN_WETWOOD, northernWetwood(placed));
	}

	/** Cold and wet enough for snow-free rain: temperature 0.25, downfall 0.8. */
	private static Biome borealPineForest(HolderGetter<PlacedFeature> placed) {
		BiomeGenerationSettings.Builder generation = defaults(placed);
		vegetal(generation,
			VLTreePlacements.BOREAL_SPRUCE_TREES,
			VLTreePlacements.BOREAL_PINE_TREES,
			VLTreePlacements.BOREAL_ANCIENT_SPRUCE,
			VLTreePlacements.BOREAL_STUMPS,
			VLTreePlacements.FALLEN_NORWAY_SPRUCE,
			VLTreePlacements.FALLEN_SCOTS_PINE,
			VLTreePlacements.BOREAL_MOSSY_BOULDER,
			VLHabitatFeatures.BOREAL_ROCKY_GROUND,
			VLTreePlacements.MOSS_PATCHES,
			VLVegetationFeatures.PATCH_WILD_TURNIP
		);
		return biome(0.25F, 0.8F, generation);
	}

	/** Mild and very wet: temperature 0.6, downfall 0.9. */
	private static Biome northernWetwood(HolderGetter<PlacedFeature> placed) {
		BiomeGenerationSettings.Builder generation = defaults(placed);
		vegetal(generation,
			VLTreePlacements.WETWOOD_ALDER_TREES,
			VLTreePlacements.WETWOOD_ROWAN_TREES,
			VLTreePlacements.FALLEN_ALDER,
			VLHabitatFeatures.FALLEN_ROWAN,
			VLTreePlacements.WETWOOD_POOLS,
			VLTreePlacements.WETWOOD_MUD_DISK,
			VLHabitatFeatures.WETWOOD_DRY_HUMMOCK,
			VLHabitatFeatures.WETWOOD_BANK_FERNS,
			VLTreePlacements.MOSS_PATCHES,
			VLVegetationFeatures.PATCH_WILD_CABBAGE
		);
		return biome(0.6F, 0.9F, generation);
	}

	private static BiomeGenerationSettings.Builder defaults(HolderGetter<PlacedFeature> placed) {
		BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder(placed);
		BiomeDefaultFeatures.addDefaultCarversAndLakes(generation);
		BiomeDefaultFeatures.addDefaultOres(generation);
		BiomeDefaultFeatures.addDefaultSprings(generation);
		return generation;
	}

	/**
	 * Listed in this order within the vegetal decoration step.
	 */
	@SafeVarargs
	private static void vegetal(BiomeGenerationSettings.Builder generation, ResourceKey<PlacedFeature>... features) {
		for (ResourceKey<PlacedFeature> feature : features) {
			generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, feature);
		}
	}

	/** Both biomes have precipitation, vanilla's default water colour and no mob spawns of their own. */
	private static Biome biome(float temperature, float downfall, BiomeGenerationSettings.Builder generation) {
		return new Biome.BiomeBuilder()
			.hasPrecipitation(true)
			.temperature(temperature)
			.downfall(downfall)
			.specialEffects(new BiomeSpecialEffects.Builder().waterColor(WATER_COLOR).build())
			.mobSpawnSettings(new MobSpawnSettings.Builder().build())
			.generationSettings(generation.build())
			.build();
	}

	private VLBiomes() {
	}
}
