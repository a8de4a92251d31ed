// Stand-in for Minecraft's AllOfPredicate: true when every listed predicate is true, checked in order.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public record AllOfPredicate(List<BlockPredicate> predicates) implements BlockPredicate {
	public static final MapCodec<AllOfPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			BlockPredicate.CODEC.listOf().fieldOf("predicates").forGetter(AllOfPredicate::predicates)
	).apply(instance, AllOfPredicate::new));

	@Override
	public boolean test(WorldGenLevel level, BlockPos pos) {
		return predicates.stream().allMatch(predicate -> predicate.test(level, pos));
	}

	/**
	 * This stub returns a string, whereas Minecraft returns BlockPredicateType.ALL_OF.
	 */
	@Override
	public String type() {
		return "minecraft:all_of";
	}
}
