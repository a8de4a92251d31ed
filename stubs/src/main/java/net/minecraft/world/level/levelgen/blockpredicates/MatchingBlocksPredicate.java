// Stand-in for Minecraft's MatchingBlocksPredicate: true when the block at the offset is one of the listed blocks.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

public record MatchingBlocksPredicate(Vec3i offset, List<Block> blocks) implements BlockPredicate {
	/**
	 * In this stub, blocks decode only as a list of block names, while Minecraft's blocks field is
	 * a holder set that also accepts a block tag.
	 */
	public static final MapCodec<MatchingBlocksPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			OFFSET_CODEC.optionalFieldOf("offset", Vec3i.ZERO).forGetter(MatchingBlocksPredicate::offset),
			BuiltInRegistries.BLOCK.byNameCodec().listOf().fieldOf("blocks").forGetter(MatchingBlocksPredicate::blocks)
	).apply(instance, MatchingBlocksPredicate::new));

	@Override
	public boolean test(WorldGenLevel level, BlockPos pos) {
		return blocks.contains(level.getBlockState(pos.offset(offset)).getBlock());
	}

	@Override
	public String type() {
		return "minecraft:matching_blocks";
	}
}
