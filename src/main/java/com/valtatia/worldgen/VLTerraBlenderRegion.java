/*
 * Defines two overworld TerraBlender regions, one per BiomeBand, built through the boreal and
 * wetwood factories. Each region takes the vanilla overworld climate layout and swaps a fixed set
 * of vanilla biomes for one mod biome. Every other biome and all climate parameters stay as
 * vanilla has them. The weight passed in goes through VLConfig.effectiveBiomeWeight before
 * TerraBlender receives it.
 */
package com.valtatia.worldgen;

import com.mojang.datafixers.util.Pair;
import com.valtatia.VLConfig;
import com.valtatia.ValtaTia;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public final class VLTerraBlenderRegion extends Region {
	/**
	 * Chooses which replacement set addBiomes applies; it is fixed at construction and never
	 * changes afterwards.
	 */
	private final BiomeBand biomeBand;

	private enum BiomeBand {
		BOREAL("boreal_overworld"),
		WETWOOD("wetwood_overworld");

		private final String regionPath;

		BiomeBand(String regionPath) {
			this.regionPath = regionPath;
		}
	}

	private VLTerraBlenderRegion(int weight, BiomeBand biomeBand) {
		// The region id is valtatia:<regionPath>, so each band needs its own distinct path.
		super(Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, biomeBand.regionPath),
						RegionType.OVERWORLD, VLConfig.effectiveBiomeWeight(weight));

		this.biomeBand = biomeBand;
		// Runs once for each constructed region, so every factory call repeats it.
		VLSurfaceRules.register();
	}

	public static VLTerraBlenderRegion boreal(int weight) {
		return new VLTerraBlenderRegion(weight, BiomeBand.BOREAL);
	}

	public static VLTerraBlenderRegion wetwood(int weight) {
		return new VLTerraBlenderRegion(weight, BiomeBand.WETWOOD);
	}

	@Override
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
		// Replaced biomes keep their vanilla climate points, so in a boreal region all four
		// taiga-like biomes resolve to BOREAL_PINE_FOREST wherever vanilla would have placed them.
		addModifiedVanillaOverworldBiomes(mapper, builder -> {
			if (biomeBand == BiomeBand.BOREAL) {
				builder.replaceBiome(Biomes.TAIGA, VLBiomeKeys.BOREAL_PINE_FOREST);
				builder.replaceBiome(Biomes.OLD_GROWTH_PINE_TAIGA, VLBiomeKeys.BOREAL_PINE_FOREST);
				builder.replaceBiome(Biomes.OLD_GROWTH_SPRUCE_TAIGA, VLBiomeKeys.BOREAL_PINE_FOREST);
				builder.replaceBiome(Biomes.WINDSWEPT_FOREST, VLBiomeKeys.BOREAL_PINE_FOREST);
			} else {
				// Reached only for WETWOOD, the sole other band; a newly added band would fall
				// into these swaps unless it gets its own branch.
				builder.replaceBiome(Biomes.SWAMP, VLBiomeKeys.NORTHERN_WETWOOD);
				builder.replaceBiome(Biomes.DARK_FOREST, VLBiomeKeys.NORTHERN_WETWOOD);
				builder.replaceBiome(Biomes.BIRCH_FOREST, VLBiomeKeys.NORTHERN_WETWOOD);
				builder.replaceBiome(Biomes.OLD_GROWTH_BIRCH_FOREST, VLBiomeKeys.NORTHERN_WETWOOD);
				builder.replaceBiome(Biomes.FOREST, VLBiomeKeys.NORTHERN_WETWOOD);
			}
		});
	}
}
