// Stand-in for Minecraft's SimpleStateProvider: always the same block state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
	public static final MapCodec<SimpleStateProvider> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			BlockState.CODEC.fieldOf("state").forGetter(provider -> provider.state)
	).apply(instance, SimpleStateProvider::new));

	private final BlockState state;

	protected SimpleStateProvider(BlockState state) {
		this.state = state;
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		return state;
	}

	/**
	 * Minecraft returns a registered BlockStateProviderType from type(); this stub gives a fixed
	 * id string instead.
	 */
	@Override
	protected String typeId() {
		return "minecraft:simple_state_provider";
	}
}
