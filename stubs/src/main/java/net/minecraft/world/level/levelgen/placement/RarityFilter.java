// Stand-in for Minecraft's RarityFilter: keeps a position with a chance of one in `chance`.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class RarityFilter extends PlacementFilter {
	public static final MapCodec<RarityFilter> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Codec.intRange(1, Integer.MAX_VALUE).fieldOf("chance").forGetter(filter -> filter.chance)
	).apply(instance, RarityFilter::new));

	private final int chance;

	private RarityFilter(int chance) {
		this.chance = chance;
	}

	public static RarityFilter onAverageOnceEvery(int chance) {
		return new RarityFilter(chance);
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos origin) {
		return random.nextFloat() < 1.0F / chance;
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.RARITY_FILTER;
	}
}
