// Stand-in for Minecraft's WouldSurvivePredicate: true when the state could stay at the offset position.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public record WouldSurvivePredicate(Vec3i offset, BlockState state) implements BlockPredicate {
	public static final MapCodec<WouldSurvivePredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			OFFSET_CODEC.optionalFieldOf("offset", Vec3i.ZERO).forGetter(WouldSurvivePredicate::offset),
			BlockState.CODEC.fieldOf("state").forGetter(WouldSurvivePredicate::state)
	).apply(instance, WouldSurvivePredicate::new));

	@Override
	public boolean test(WorldGenLevel level, BlockPos pos) {
		return state.canSurvive(level, pos.offset(offset));
	}

	/**
	 * This stub returns a string, where Minecraft returns BlockPredicateType.WOULD_SURVIVE.
	 */
	@Override
	public String type() {
		return "minecraft:would_survive";
	}
}
