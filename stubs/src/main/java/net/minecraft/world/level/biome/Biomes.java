// Stand-in for Minecraft's Biomes: keys of vanilla overworld biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
	public static final ResourceKey<Biome> PLAINS = register("plains");
	public static final ResourceKey<Biome> SWAMP = register("swamp");
	public static final ResourceKey<Biome> FOREST = register("forest");
	public static final ResourceKey<Biome> BIRCH_FOREST = register("birch_forest");
	public static final ResourceKey<Biome> DARK_FOREST = register("dark_forest");
	public static final ResourceKey<Biome> OLD_GROWTH_BIRCH_FOREST = register("old_growth_birch_forest");
	public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = register("old_growth_pine_taiga");
	public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = register("old_growth_spruce_taiga");
	public static final ResourceKey<Biome> TAIGA = register("taiga");
	public static final ResourceKey<Biome> WINDSWEPT_FOREST = register("windswept_forest");

	/**
	 * This helper is public here, while Minecraft's Biomes keeps it private.
	 */
	public static ResourceKey<Biome> register(String name) {
		return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
	}
}
