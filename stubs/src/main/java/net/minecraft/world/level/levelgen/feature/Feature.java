// Stand-in for Minecraft's Feature: a registered kind of world feature that places blocks from its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FallenTreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * Only four features are registered in this stub, while Minecraft's Feature registers its
	 * whole built-in set, so other feature ids are not in BuiltInRegistries.FEATURE here.
	 */
	public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK =
			register("simple_block", new SimpleBlockFeature(SimpleBlockConfiguration.CODEC));
	public static final Feature<DiskConfiguration> DISK = register("disk", new DiskFeature(DiskConfiguration.CODEC));
	public static final Feature<FallenTreeConfiguration> FALLEN_TREE =
			register("fallen_tree", new FallenTreeFeature(FallenTreeConfiguration.CODEC));
	public static final Feature<BlockStateConfiguration> FOREST_ROCK =
			register("forest_rock", new BlockBlobFeature(BlockStateConfiguration.CODEC));

	private final Codec<FC> configCodec;

	public Feature(Codec<FC> configCodec) {
		this.configCodec = configCodec;
	}

	private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
		return Registry.register(BuiltInRegistries.FEATURE, Identifier.withDefaultNamespace(name), feature);
	}

	public Codec<FC> configCodec() {
		return configCodec;
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
