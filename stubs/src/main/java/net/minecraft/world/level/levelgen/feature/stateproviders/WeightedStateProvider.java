// Stand-in for Minecraft's WeightedStateProvider: a block state drawn from a weighted list.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
	/**
	 * An empty entries list decodes in this stub, and getState then fails in nextInt(0);
	 * Minecraft's codec rejects a weighted provider with no states.
	 */
	public static final MapCodec<WeightedStateProvider> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			RecordCodecBuilder.<WeightedList.Weighted<BlockState>>create(entry -> entry.group(
					BlockState.CODEC.fieldOf("data").forGetter(WeightedList.Weighted::value),
					Codec.INT.fieldOf("weight").forGetter(WeightedList.Weighted::weight)
			).apply(entry, WeightedList.Weighted::new)).listOf().fieldOf("entries").forGetter(provider -> provider.weightedList.unwrap())
	).apply(instance, entries -> {
		WeightedList.Builder<BlockState> builder = WeightedList.builder();
		entries.forEach(entry -> builder.add(entry.value(), entry.weight()));
		return new WeightedStateProvider(builder.build());
	}));

	private final WeightedList<BlockState> weightedList;

	public WeightedStateProvider(WeightedList<BlockState> weightedList) {
		this.weightedList = weightedList;
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		int roll = random.nextInt(weightedList.unwrap().stream().mapToInt(WeightedList.Weighted::weight).sum());
		for (WeightedList.Weighted<BlockState> entry : weightedList.unwrap()) {
			roll -= entry.weight();
			if (roll < 0) {
				return entry.value();
			}
		}
		throw new IllegalStateException();
	}

	@Override
	protected String typeId() {
		return "minecraft:weighted_state_provider";
	}
}
