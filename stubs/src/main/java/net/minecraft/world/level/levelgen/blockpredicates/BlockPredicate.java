// Stand-in for Minecraft's BlockPredicate: a test of the block at a position (plus an offset) in a world being generated.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
	/**
	 * Only these four type names decode here, and any other name throws IllegalArgumentException.
	 * Minecraft dispatches over every registered block predicate type.
	 */
	Codec<BlockPredicate> CODEC = Codec.STRING.dispatch("type", BlockPredicate::type, type -> switch (type) {
		case "minecraft:matching_blocks" -> MatchingBlocksPredicate.CODEC;
		case "minecraft:matching_fluids" -> MatchingFluidsPredicate.CODEC;
		case "minecraft:would_survive" -> WouldSurvivePredicate.CODEC;
		case "minecraft:all_of" -> AllOfPredicate.CODEC;
		default -> throw new IllegalArgumentException("Unknown block predicate type: " + type);
	});

	/**
	 * This stub puts no limit on offset size, whereas Minecraft's predicate offset codec rejects
	 * components beyond 16.
	 */
	Codec<Vec3i> OFFSET_CODEC = BlockPos.CODEC.xmap(pos -> (Vec3i) pos, BlockPos::new);

	BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

	/**
	 * This stub uses a plain string, where Minecraft's type() returns a registered
	 * BlockPredicateType.
	 */
	String type();

	static BlockPredicate matchesBlocks(List<Block> blocks) {
		return new MatchingBlocksPredicate(Vec3i.ZERO, blocks);
	}

	static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
		return new MatchingBlocksPredicate(offset, List.of(blocks));
	}

	static BlockPredicate matchesBlocks(Block... blocks) {
		return matchesBlocks(Vec3i.ZERO, blocks);
	}

	static BlockPredicate matchesFluids(Fluid... fluids) {
		return new MatchingFluidsPredicate(Vec3i.ZERO, List.of(fluids));
	}

	static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
		return new WouldSurvivePredicate(offset, state);
	}

	static BlockPredicate allOf(BlockPredicate... predicates) {
		return new AllOfPredicate(List.of(predicates));
	}
}
