// Stand-in for Minecraft's BlockTags: the vanilla block tag keys the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");
	public static final TagKey<Block> CEILING_HANGING_SIGNS = create("ceiling_hanging_signs");
	public static final TagKey<Block> FENCE_GATES = create("fence_gates");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> LOGS = create("logs");
	public static final TagKey<Block> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
	public static final TagKey<Block> MINEABLE_WITH_HOE = create("mineable/hoe");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
	public static final TagKey<Block> PLANKS = create("planks");
	public static final TagKey<Block> REPLACEABLE_BY_TREES = create("replaceable_by_trees");
	public static final TagKey<Block> SAPLINGS = create("saplings");
	public static final TagKey<Block> SLABS = create("slabs");
	public static final TagKey<Block> STAIRS = create("stairs");
	public static final TagKey<Block> STANDING_SIGNS = create("standing_signs");
	public static final TagKey<Block> WALLS = create("walls");
	public static final TagKey<Block> WALL_HANGING_SIGNS = create("wall_hanging_signs");
	public static final TagKey<Block> WALL_SIGNS = create("wall_signs");
	public static final TagKey<Block> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Block> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Block> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Block> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Block> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Block> WOODEN_TRAPDOORS = create("wooden_trapdoors");
	public static final TagKey<Block> DIRT = create("dirt");

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
	}
}
