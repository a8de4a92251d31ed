package com.valtatia.worldgen;

import com.valtatia.ValtaTia;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Resource keys for the tree configured features.
 */
public final class VLTreeFeatureKeys {
	/**
	 * Paths in the valtatia namespace. VLTreeGrowers and the placements refer to these keys.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> NORWAY_SPRUCE = key("norway_spruce_tree");
	public static final ResourceKey<ConfiguredFeature<?, ?>> SCOTS_PINE = key("scots_pine_tree");
	public static final ResourceKey<ConfiguredFeature<?, ?>> ROWAN = key("rowan_tree");
	public static final ResourceKey<ConfiguredFeature<?, ?>> ALDER = key("alder_tree");

	/**
	 * All keys go in the configured-feature registry.
	 */
	private static ResourceKey<ConfiguredFeature<?, ?>> key(String path) {
		return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path));
	}

	private VLTreeFeatureKeys() {
	}
}
