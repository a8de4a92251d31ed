// Stand-in for Minecraft's PlacementModifierType: a registered kind of placement modifier, known by its codec.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public interface PlacementModifierType<P extends PlacementModifier> {
	/**
	 * Only these nine types are registered in this stub; Minecraft also registers others, such as
	 * height_range and environment_scan, whose ids find no codec here.
	 */
	PlacementModifierType<BlockPredicateFilter> BLOCK_PREDICATE_FILTER = register("block_predicate_filter", BlockPredicateFilter.CODEC);
	PlacementModifierType<RarityFilter> RARITY_FILTER = register("rarity_filter", RarityFilter.CODEC);
	PlacementModifierType<SurfaceWaterDepthFilter> SURFACE_WATER_DEPTH_FILTER = register("surface_water_depth_filter", SurfaceWaterDepthFilter.CODEC);
	PlacementModifierType<BiomeFilter> BIOME_FILTER = register("biome", BiomeFilter.CODEC);
	PlacementModifierType<CountPlacement> COUNT = register("count", CountPlacement.CODEC);
	PlacementModifierType<NoiseThresholdCountPlacement> NOISE_THRESHOLD_COUNT = register("noise_threshold_count", NoiseThresholdCountPlacement.CODEC);
	PlacementModifierType<HeightmapPlacement> HEIGHTMAP = register("heightmap", HeightmapPlacement.CODEC);
	PlacementModifierType<InSquarePlacement> IN_SQUARE = register("in_square", InSquarePlacement.CODEC);
	PlacementModifierType<RandomOffsetPlacement> RANDOM_OFFSET = register("random_offset", RandomOffsetPlacement.CODEC);

	MapCodec<P> codec();

	private static <P extends PlacementModifier> PlacementModifierType<P> register(String name, MapCodec<P> codec) {
		PlacementModifierType<P> type = () -> codec;
		return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, Identifier.withDefaultNamespace(name), type);
	}
}
