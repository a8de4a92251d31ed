// Stand-in for Minecraft's BlockPredicateFilter: keeps a position when the block predicate holds there.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementFilter {
	public static final MapCodec<BlockPredicateFilter> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			BlockPredicate.CODEC.fieldOf("predicate").forGetter(filter -> filter.predicate)
	).apply(instance, BlockPredicateFilter::new));

	private final BlockPredicate predicate;

	private BlockPredicateFilter(BlockPredicate predicate) {
		this.predicate = predicate;
	}

	public static BlockPredicateFilter forPredicate(BlockPredicate predicate) {
		return new BlockPredicateFilter(predicate);
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos origin) {
		return predicate.test(context.getLevel(), origin);
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.BLOCK_PREDICATE_FILTER;
	}
}
