// Stand-in for Minecraft's BlockStateConfiguration: a feature configured by one block state.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.block.state.BlockState;

public record BlockStateConfiguration(BlockState state) implements FeatureConfiguration {
	public static final Codec<BlockStateConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BlockState.CODEC.fieldOf("state").forGetter(BlockStateConfiguration::state)
	).apply(instance, BlockStateConfiguration::new));
}
