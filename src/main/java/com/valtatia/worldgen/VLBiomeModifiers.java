package com.valtatia.worldgen;

import com.valtatia.ValtaTia;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Adds the wild berry patches to the taiga-family biomes and the boreal pine forest. Whether they
 * generate is decided by the patches' own config gate (VLConfig.WILD_BERRY_PATCHES).
 */
public final class VLBiomeModifiers {
	public static final ResourceKey<BiomeModifier> ADD_BERRY_PATCHES_TAIGA = key("add_berry_patches_taiga");
	public static final ResourceKey<BiomeModifier> ADD_BERRY_PATCHES_BOREAL = key("add_berry_patches_boreal");

	/**
	 * Vanilla's taiga-family biome tag.
	 */
	private static final TagKey<Biome> IS_TAIGA = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_taiga"));

	private static ResourceKey<BiomeModifier> key(String path) {
		return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	/**
	 * A tag and a listed biome cannot share one holder set, so each target gets its own modifier.
	 */
	public static void bootstrap(BootstrapContext<BiomeModifier> context) {
		HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
		HolderGetter<PlacedFeature> placed = context.lookup(Registries.PLACED_FEATURE);
		HolderSet<PlacedFeature> berryPatches = HolderSet.direct(
			placed.getOrThrow(VLVegetationFeatures.PATCH_CLOUDBERRY),
			placed.getOrThrow(VLVegetationFeatures.PATCH_LINGONBERRY)
		);

		context.register(ADD_BERRY_PATCHES_TAIGA, new BiomeModifiers.AddFeaturesBiomeModifier(
			biomes.getOrThrow(IS_TAIGA),
			berryPatches,
			GenerationStep.Decoration.VEGETAL_DECORATION
		));
		context.register(ADD_BERRY_PATCHES_BOREAL, new BiomeModifiers.AddFeaturesBiomeModifier(
			HolderSet.direct(biomes.getOrThrow(VLBiomeKeys.BOREAL_PINE_FOREST)),
			berryPatches,
			GenerationStep.Decoration.VEGETAL_DECORATION
		));
	}

	private VLBiomeModifiers() {
	}
}
