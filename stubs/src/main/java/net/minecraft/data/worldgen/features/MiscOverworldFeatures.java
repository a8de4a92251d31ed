// Stand-in for Minecraft's MiscOverworldFeatures: the vanilla configured features the stand-in knows (the forest rock).
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

public final class MiscOverworldFeatures {
	public static final ResourceKey<ConfiguredFeature<?, ?>> FOREST_ROCK =
			ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.withDefaultNamespace("forest_rock"));

	/**
	 * Only the forest rock is registered in this stub; Minecraft's bootstrap registers all its
	 * miscellaneous overworld features.
	 */
	public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
		FeatureUtils.register(context, FOREST_ROCK, Feature.FOREST_ROCK,
				new BlockStateConfiguration(Blocks.MOSSY_COBBLESTONE.defaultBlockState()));
	}
}
