// Stand-in for Minecraft's DiskConfiguration: a disk of states replacing the target blocks around a point.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record DiskConfiguration(BlockStateProvider stateProvider, BlockPredicate target, IntProvider radius, int halfHeight)
		implements FeatureConfiguration {
	/**
	 * Radius accepts any IntProvider in this stub, where Minecraft's codec limits it to values
	 * from 0 to 8.
	 */
	public static final Codec<DiskConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BlockStateProvider.CODEC.fieldOf("state_provider").forGetter(DiskConfiguration::stateProvider),
			BlockPredicate.CODEC.fieldOf("target").forGetter(DiskConfiguration::target),
			IntProvider.CODEC.fieldOf("radius").forGetter(DiskConfiguration::radius),
			Codec.intRange(0, 4).fieldOf("half_height").forGetter(DiskConfiguration::halfHeight)
	).apply(instance, DiskConfiguration::new));
}
