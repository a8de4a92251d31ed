// Stand-in for Minecraft's FallenTreeConfiguration: the log and its length for a fallen tree.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class FallenTreeConfiguration implements FeatureConfiguration {
	/**
	 * Reads only trunk_provider and log_length in this stub; Minecraft's codec also has stump and
	 * log decorator lists.
	 */
	public static final Codec<FallenTreeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(config -> config.trunkProvider),
			IntProvider.CODEC.fieldOf("log_length").forGetter(config -> config.logLength)
	).apply(instance, FallenTreeConfiguration::new));

	public final BlockStateProvider trunkProvider;
	public final IntProvider logLength;

	protected FallenTreeConfiguration(BlockStateProvider trunkProvider, IntProvider logLength) {
		this.trunkProvider = trunkProvider;
		this.logLength = logLength;
	}

	public static class FallenTreeConfigurationBuilder {
		private final BlockStateProvider trunkProvider;
		private final IntProvider logLength;

		public FallenTreeConfigurationBuilder(BlockStateProvider trunkProvider, IntProvider logLength) {
			this.trunkProvider = trunkProvider;
			this.logLength = logLength;
		}

		public FallenTreeConfiguration build() {
			return new FallenTreeConfiguration(trunkProvider, logLength);
		}
	}
}
