/*
 * Registry keys naming the mod's boreal pine forest and northern wetwood biomes in the mod
 * namespace. A key only identifies an entry in the biome registry; creating one registers nothing.
 */
package com.valtatia.worldgen;

import com.valtatia.ValtaTia;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Resource keys for ValtaTia biomes.
 */
public final class VLBiomeKeys {
    public static final ResourceKey<Biome> BOREAL_PINE_FOREST = ResourceKey.create(
            Registries.BIOME,
            Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "boreal_pine_forest")
    );
    public static final ResourceKey<Biome> NORTHERN_WETWOOD = ResourceKey.create(
            Registries.BIOME,
            Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "northern_wetwood")
    );

    private VLBiomeKeys() {}
}
