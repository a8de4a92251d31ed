// Stand-in for Minecraft's BiomeDefaultFeatures: adds vanilla's default carvers, lakes, ores and springs to a biome.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeDefaultFeatures {
	private static final String[] ORES = {
			"ore_dirt", "ore_gravel", "ore_granite_upper", "ore_granite_lower", "ore_diorite_upper",
			"ore_diorite_lower", "ore_andesite_upper", "ore_andesite_lower", "ore_tuff", "ore_coal_upper",
			"ore_coal_lower", "ore_iron_upper", "ore_iron_middle", "ore_iron_small", "ore_gold", "ore_gold_lower",
			"ore_redstone", "ore_redstone_lower", "ore_diamond", "ore_diamond_medium", "ore_diamond_large",
			"ore_diamond_buried", "ore_lapis", "ore_lapis_buried", "ore_copper"
	};

	public static void addDefaultCarversAndLakes(BiomeGenerationSettings.Builder builder) {
		builder.addCarver(carver("cave"));
		builder.addCarver(carver("cave_extra_underground"));
		builder.addCarver(carver("canyon"));
		builder.addFeature(GenerationStep.Decoration.LAKES, vanilla("lake_lava_underground"));
		builder.addFeature(GenerationStep.Decoration.LAKES, vanilla("lake_lava_surface"));
	}

	public static void addDefaultOres(BiomeGenerationSettings.Builder builder) {
		for (String ore : ORES) {
			builder.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, vanilla(ore));
		}
	}

	public static void addDefaultSprings(BiomeGenerationSettings.Builder builder) {
		builder.addFeature(GenerationStep.Decoration.FLUID_SPRINGS, vanilla("spring_water"));
		builder.addFeature(GenerationStep.Decoration.FLUID_SPRINGS, vanilla("spring_lava"));
	}

	private static ResourceKey<ConfiguredWorldCarver<?>> carver(String name) {
		return ResourceKey.create(Registries.CONFIGURED_CARVER, Identifier.withDefaultNamespace(name));
	}

	/**
	 * Holders here are built from the key alone and never looked up, so an unregistered name goes
	 * unnoticed; Minecraft's builder resolves each key through the placed-feature lookup and
	 * throws on a missing one.
	 */
	private static Holder<PlacedFeature> vanilla(String name) {
		return Holder.Reference.byKey(ResourceKey.create(Registries.PLACED_FEATURE, Identifier.withDefaultNamespace(name)));
	}
}
