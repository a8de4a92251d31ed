/*
 * Declares the mod's common settings: one biome region weight, a switch that reinterprets the old
 * default weight, and three world-generation feature toggles, all defined on one shared builder.
 * Static fields run top to bottom, so every value is defined before SPEC is built.
 * effectiveBiomeWeight maps a stored weight through the migration switch.
 */
package com.valtatia;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class VLConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The spec enforces the range 0 to 20, and 0 is the value that makes common setup skip both
     * TerraBlender regions.
     */
    public static final ModConfigSpec.IntValue BIOME_WEIGHT = BUILDER
            .comment("Shared TerraBlender region weight for Viking Legacy's independently selected biomes.",
                    "The persisted key remains unchanged for compatibility; the same weight is applied to",
                    "the separate Boreal Pine Forest and Northern Wetwood regions.",
                    "0 disables both biomes in new overworld generation entirely.",
                    "Vanilla's region weight is 10; 3 keeps both climate families reasonably discoverable",
                    "without making them a guaranteed pair. Only affects newly generated chunks.",
                    "Existing 0.1.0 configs used 2 as their default; the migration option below",
                    "upgrades that legacy value to 3 in memory without rewriting this setting.")
            .defineInRange("worldgen.borealPineForestWeight", 3, 0, 20);

    public static final ModConfigSpec.BooleanValue MIGRATE_LEGACY_BIOME_WEIGHT = BUILDER
            .comment("Treat the old 0.1.0 default biome weight (2) as the 0.1.1+ default (3).",
                    "Disable this only if a weight of exactly 2 was chosen intentionally.")
            .define("worldgen.migrateLegacyBiomeWeight", true);

    public static final ModConfigSpec.BooleanValue WILD_BERRY_PATCHES = BUILDER
            .comment("Generate wild cloudberry/lingonberry patches (taiga-family biomes and the boreal pine forest).",
                    "Only affects newly generated chunks.")
            .define("worldgen.wildBerryPatches", true);

    public static final ModConfigSpec.BooleanValue FALLEN_LOGS = BUILDER
            .comment("Generate fallen logs in the boreal pine forest and northern wetwood.",
                    "Only affects newly generated chunks.")
            .define("worldgen.fallenLogs", true);

    public static final ModConfigSpec.BooleanValue MOSSY_BOULDERS = BUILDER
            .comment("Generate mossy boulders in the boreal pine forest. Only affects newly generated chunks.")
            .define("worldgen.mossyBoulders", true);

    /**
     * 0.1.0 shipped a default of 2. When migration is enabled, that value is
     * read as 3 without rewriting the stored setting.
     */
    public static int effectiveBiomeWeight(int persistedWeight) {
        // Example: a stored 2 with migration on gives 3, and a stored 2 with migration off stays
        // 2. Any other value, such as 0 or 5, passes through unchanged.
        return persistedWeight == 2 && MIGRATE_LEGACY_BIOME_WEIGHT.getAsBoolean() ? 3 : persistedWeight;
    }

    /**
     * Builds from whatever the builder holds at this point, so it must stay after every define
     * call above.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private VLConfig() {
    }
}
