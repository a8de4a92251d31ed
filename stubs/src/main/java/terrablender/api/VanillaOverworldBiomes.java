// Stand-in for TerraBlender's copy of the vanilla overworld biome layout: one climate point per vanilla overworld biome.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.Climate.Parameter;

final class VanillaOverworldBiomes {
	private static final Parameter[] TEMPERATURE = {span(-1.0F, -0.45F), span(-0.45F, -0.15F), span(-0.15F, 0.2F),
			span(0.2F, 0.55F), span(0.55F, 1.0F)};
	private static final Parameter[] HUMIDITY = {span(-1.0F, -0.35F), span(-0.35F, -0.1F), span(-0.1F, 0.1F),
			span(0.1F, 0.3F), span(0.3F, 1.0F)};
	private static final Parameter[] EROSION = {span(-1.0F, -0.78F), span(-0.78F, -0.375F), span(-0.375F, -0.2225F),
			span(-0.2225F, 0.05F), span(0.05F, 0.45F), span(0.45F, 0.55F), span(0.55F, 1.0F)};
	private static final Parameter ANY = span(-1.0F, 1.0F);
	private static final Parameter MUSHROOM = span(-1.2F, -1.05F);
	private static final Parameter DEEP_OCEAN = span(-1.05F, -0.455F);
	private static final Parameter OCEAN = span(-0.455F, -0.19F);
	private static final Parameter COAST = span(-0.19F, -0.11F);
	private static final Parameter NEAR = span(-0.11F, 0.03F);
	private static final Parameter MID = span(0.03F, 0.3F);
	private static final Parameter FAR = span(0.3F, 1.0F);
	private static final Parameter LOW_W = span(-1.0F, 0.0F);
	private static final Parameter HIGH_W = span(0.0F, 1.0F);
	private static final Parameter PEAK_W = span(0.56F, 1.0F);
	private static final Parameter VALLEY = span(-0.05F, 0.05F);

	/**
	 * Vanilla's overworld builder places most biomes at many combinations of temperature,
	 * humidity, erosion and weirdness. This table gives each biome exactly one point, with depth
	 * zero for surface biomes and a non-zero depth only for the three cave biomes.
	 */
	static final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> POINTS = new ArrayList<>();

	static {
		surface("plains", 1, 0, MID, 4, LOW_W);
		surface("sunflower_plains", 1, 1, MID, 4, HIGH_W);
		surface("snowy_plains", 0, 0, MID, 4, LOW_W);
		surface("ice_spikes", 0, 0, MID, 4, HIGH_W);
		surface("desert", 4, 0, MID, 4, ANY);
		surface("swamp", 2, 3, NEAR, 6, ANY);
		surface("mangrove_swamp", 4, 3, NEAR, 6, ANY);
		surface("forest", 1, 2, MID, 4, ANY);
		surface("flower_forest", 2, 0, MID, 4, ANY);
		surface("birch_forest", 2, 3, MID, 4, LOW_W);
		surface("old_growth_birch_forest", 2, 3, MID, 4, HIGH_W);
		surface("dark_forest", 2, 4, MID, 4, LOW_W);
		surface("pale_garden", 2, 4, MID, 4, HIGH_W);
		surface("taiga", 1, 3, MID, 4, LOW_W);
		surface("old_growth_pine_taiga", 1, 3, MID, 4, HIGH_W);
		surface("old_growth_spruce_taiga", 1, 4, MID, 4, ANY);
		surface("snowy_taiga", 0, 3, MID, 4, ANY);
		surface("savanna", 3, 0, MID, 4, LOW_W);
		surface("savanna_plateau", 3, 0, FAR, 1, ANY);
		surface("windswept_savanna", 3, 0, MID, 5, HIGH_W);
		surface("windswept_hills", 1, 1, FAR, 5, ANY);
		surface("windswept_gravelly_hills", 0, 0, FAR, 5, ANY);
		surface("windswept_forest", 1, 3, FAR, 5, ANY);
		surface("jungle", 3, 4, MID, 4, LOW_W);
		surface("bamboo_jungle", 3, 4, MID, 4, HIGH_W);
		surface("sparse_jungle", 3, 3, MID, 4, HIGH_W);
		surface("badlands", 4, 1, FAR, 2, LOW_W);
		surface("eroded_badlands", 4, 1, FAR, 2, HIGH_W);
		surface("wooded_badlands", 4, 4, FAR, 2, ANY);
		surface("meadow", 2, 1, FAR, 1, LOW_W);
		surface("cherry_grove", 2, 1, FAR, 1, HIGH_W);
		surface("grove", 0, 3, FAR, 1, ANY);
		surface("snowy_slopes", 0, 0, FAR, 1, ANY);
		surface("frozen_peaks", 0, 2, FAR, 0, PEAK_W);
		surface("jagged_peaks", 1, 2, FAR, 0, PEAK_W);
		surface("stony_peaks", 4, 2, FAR, 0, PEAK_W);
		surface("river", 2, 2, NEAR, 4, VALLEY);
		surface("frozen_river", 0, 2, NEAR, 4, VALLEY);
		surface("beach", 2, 2, COAST, 4, LOW_W);
		surface("snowy_beach", 0, 2, COAST, 4, LOW_W);
		surface("stony_shore", 2, 2, COAST, 2, ANY);
		surface("warm_ocean", 4, 2, OCEAN, 4, ANY);
		surface("lukewarm_ocean", 3, 2, OCEAN, 4, ANY);
		surface("deep_lukewarm_ocean", 3, 2, DEEP_OCEAN, 4, ANY);
		surface("ocean", 2, 2, OCEAN, 4, ANY);
		surface("deep_ocean", 2, 2, DEEP_OCEAN, 4, ANY);
		surface("cold_ocean", 1, 2, OCEAN, 4, ANY);
		surface("deep_cold_ocean", 1, 2, DEEP_OCEAN, 4, ANY);
		surface("frozen_ocean", 0, 2, OCEAN, 4, ANY);
		surface("deep_frozen_ocean", 0, 2, DEEP_OCEAN, 4, ANY);
		surface("mushroom_fields", 2, 2, MUSHROOM, 4, ANY);
		add("dripstone_caves", ANY, ANY, span(0.8F, 1.0F), ANY, span(0.2F, 0.9F), ANY);
		add("lush_caves", ANY, span(0.7F, 1.0F), ANY, ANY, span(0.2F, 0.9F), ANY);
		add("deep_dark", ANY, ANY, ANY, span(-1.0F, -0.375F), span(1.1F, 1.1F), ANY);
	}

	private static void surface(String biome, int temperature, int humidity, Parameter continentalness, int erosion, Parameter weirdness) {
		add(biome, TEMPERATURE[temperature], HUMIDITY[humidity], continentalness, EROSION[erosion], span(0.0F, 0.0F), weirdness);
	}

	private static void add(String biome, Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
			Parameter depth, Parameter weirdness) {
		POINTS.add(Pair.of(new Climate.ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, 0.0F),
				Biomes.register(biome)));
	}

	private static Parameter span(float min, float max) {
		return new Parameter(min, max);
	}
}
