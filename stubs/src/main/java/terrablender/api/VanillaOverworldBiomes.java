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

    /** Biome on its point, in a fixed order. */
    static final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> POINTS = build();

    private VanillaOverworldBiomes() {
    }

    private static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> build() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        surface(points, Biomes.PLAINS, 1, 0, MID, 4, LOW_W);
        surface(points, Biomes.SUNFLOWER_PLAINS, 1, 1, MID, 4, HIGH_W);
        surface(points, Biomes.SNOWY_PLAINS, 0, 0, MID, 4, LOW_W);
        surface(points, Biomes.ICE_SPIKES, 0, 0, MID, 4, HIGH_W);
        surface(points, Biomes.DESERT, 4, 0, MID, 4, ANY);
        surface(points, Biomes.SWAMP, 2, 3, NEAR, 6, ANY);
        surface(points, Biomes.MANGROVE_SWAMP, 4, 3, NEAR, 6, ANY);
        surface(points, Biomes.FOREST, 1, 2, MID, 4, ANY);
        surface(points, Biomes.FLOWER_FOREST, 2, 0, MID, 4, ANY);
        surface(points, Biomes.BIRCH_FOREST, 2, 3, MID, 4, LOW_W);
        surface(points, Biomes.OLD_GROWTH_BIRCH_FOREST, 2, 3, MID, 4, HIGH_W);
        surface(points, Biomes.DARK_FOREST, 2, 4, MID, 4, LOW_W);
        surface(points, Biomes.PALE_GARDEN, 2, 4, MID, 4, HIGH_W);
        surface(points, Biomes.TAIGA, 1, 3, MID, 4, LOW_W);
        surface(points, Biomes.OLD_GROWTH_PINE_TAIGA, 1, 3, MID, 4, HIGH_W);
        surface(points, Biomes.OLD_GROWTH_SPRUCE_TAIGA, 1, 4, MID, 4, ANY);
        surface(points, Biomes.SNOWY_TAIGA, 0, 3, MID, 4, ANY);
        surface(points, Biomes.SAVANNA, 3, 0, MID, 4, LOW_W);
        surface(points, Biomes.SAVANNA_PLATEAU, 3, 0, FAR, 1, ANY);
        surface(points, Biomes.WINDSWEPT_SAVANNA, 3, 0, MID, 5, HIGH_W);
        surface(points, Biomes.WINDSWEPT_HILLS, 1, 1, FAR, 5, ANY);
        surface(points, Biomes.WINDSWEPT_GRAVELLY_HILLS, 0, 0, FAR, 5, ANY);
        surface(points, Biomes.WINDSWEPT_FOREST, 1, 3, FAR, 5, ANY);
        surface(points, Biomes.JUNGLE, 3, 4, MID, 4, LOW_W);
        surface(points, Biomes.BAMBOO_JUNGLE, 3, 4, MID, 4, HIGH_W);
        surface(points, Biomes.SPARSE_JUNGLE, 3, 3, MID, 4, HIGH_W);
        surface(points, Biomes.BADLANDS, 4, 1, FAR, 2, LOW_W);
        surface(points, Biomes.ERODED_BADLANDS, 4, 1, FAR, 2, HIGH_W);
        surface(points, Biomes.WOODED_BADLANDS, 4, 4, FAR, 2, ANY);
        surface(points, Biomes.MEADOW, 2, 1, FAR, 1, LOW_W);
        surface(points, Biomes.CHERRY_GROVE, 2, 1, FAR, 1, HIGH_W);
        surface(points, Biomes.GROVE, 0, 3, FAR, 1, ANY);
        surface(points, Biomes.SNOWY_SLOPES, 0, 0, FAR, 1, ANY);
        surface(points, Biomes.FROZEN_PEAKS, 0, 2, FAR, 0, PEAK_W);
        surface(points, Biomes.JAGGED_PEAKS, 1, 2, FAR, 0, PEAK_W);
        surface(points, Biomes.STONY_PEAKS, 4, 2, FAR, 0, PEAK_W);
        surface(points, Biomes.RIVER, 2, 2, NEAR, 4, VALLEY);
        surface(points, Biomes.FROZEN_RIVER, 0, 2, NEAR, 4, VALLEY);
        surface(points, Biomes.BEACH, 2, 2, COAST, 4, LOW_W);
        surface(points, Biomes.SNOWY_BEACH, 0, 2, COAST, 4, LOW_W);
        surface(points, Biomes.STONY_SHORE, 2, 2, COAST, 2, ANY);
        surface(points, Biomes.WARM_OCEAN, 4, 2, OCEAN, 4, ANY);
        surface(points, Biomes.LUKEWARM_OCEAN, 3, 2, OCEAN, 4, ANY);
        surface(points, Biomes.DEEP_LUKEWARM_OCEAN, 3, 2, DEEP_OCEAN, 4, ANY);
        surface(points, Biomes.OCEAN, 2, 2, OCEAN, 4, ANY);
        surface(points, Biomes.DEEP_OCEAN, 2, 2, DEEP_OCEAN, 4, ANY);
        surface(points, Biomes.COLD_OCEAN, 1, 2, OCEAN, 4, ANY);
        surface(points, Biomes.DEEP_COLD_OCEAN, 1, 2, DEEP_OCEAN, 4, ANY);
        surface(points, Biomes.FROZEN_OCEAN, 0, 2, OCEAN, 4, ANY);
        surface(points, Biomes.DEEP_FROZEN_OCEAN, 0, 2, DEEP_OCEAN, 4, ANY);
        surface(points, Biomes.MUSHROOM_FIELDS, 2, 2, MUSHROOM, 4, ANY);
        points.add(Pair.of(Climate.parameters(ANY, ANY, span(0.8F, 1.0F), ANY, span(0.2F, 0.9F), ANY, 0.0F),
                Biomes.DRIPSTONE_CAVES));
        points.add(Pair.of(Climate.parameters(ANY, span(0.7F, 1.0F), ANY, ANY, span(0.2F, 0.9F), ANY, 0.0F),
                Biomes.LUSH_CAVES));
        points.add(Pair.of(Climate.parameters(ANY, ANY, ANY, span(-1.0F, -0.375F), Parameter.point(1.1F), ANY, 0.0F),
                Biomes.DEEP_DARK));
        return List.copyOf(points);
    }

    private static void surface(List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points, ResourceKey<Biome> biome,
                                int temperature, int humidity, Parameter continentalness, int erosion, Parameter weirdness) {
        points.add(Pair.of(Climate.parameters(TEMPERATURE[temperature], HUMIDITY[humidity], continentalness,
                EROSION[erosion], Parameter.point(0.0F), weirdness, 0.0F), biome));
    }

    private static Parameter span(float min, float max) {
        return Parameter.span(min, max);
    }
}
