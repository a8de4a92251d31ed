/*
 * Registers decorative building blocks, then gives each one a default block item. Blocks are
 * registered through VLBlocks.BLOCKS, either directly or through small helpers that share a single
 * stone property recipe. Stairs read their base block's default state inside the factory lambda,
 * so the base is resolved only when the stair is constructed. Every block field also appears in
 * ALL, which init walks to register one block item per block.
 */
package com.valtatia.registry;

import com.valtatia.block.ThatchBlock;
import com.valtatia.block.ThatchSlabBlock;
import com.valtatia.block.ThatchStairBlock;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Decorative blocks: thatch with its stairs and slab, wattle and daub, and
 * rough stone bricks with their stairs, slabs and walls. All registered via
 * {@link VLBlocks#BLOCKS} and given block items via {@link VLItems#ITEMS}.
 */
public final class VLDecorBlocks {
    /**
     * Holds only static registrations and is never instantiated.
     */
    private VLDecorBlocks() {
    }

    // Thatch: roof material.
    public static final DeferredBlock<ThatchBlock> THATCH = VLBlocks.BLOCKS.registerBlock("thatch",
            ThatchBlock::new, VLDecorBlocks::thatchProps);

    /**
     * THATCH.get() runs only when the stair is built, and the stair copies its model base from
     * THATCH's default state; THATCH is registered earlier in this class.
     */
    public static final DeferredBlock<ThatchStairBlock> THATCH_STAIRS = VLBlocks.BLOCKS.registerBlock("thatch_stairs",
            props -> new ThatchStairBlock(THATCH.get().defaultBlockState(), props), VLDecorBlocks::thatchProps);

    /**
     * The slab shares thatchProps with the full block and stairs, so all three match in hardness,
     * sound and flammability.
     */
    public static final DeferredBlock<ThatchSlabBlock> THATCH_SLAB = VLBlocks.BLOCKS.registerBlock("thatch_slab",
            ThatchSlabBlock::new, VLDecorBlocks::thatchProps);

    // Wattle and daub: wall material.
    public static final DeferredBlock<Block> WATTLE_AND_DAUB = VLBlocks.BLOCKS.registerBlock("wattle_and_daub",
            Block::new, () -> BlockBehaviour.Properties.of()
                    .mapColor(MapColor.TERRACOTTA_WHITE)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(1.5f, 3.0f)
                    .sound(SoundType.PACKED_MUD)
                    .ignitedByLava());

    // Rough stone bricks.
    public static final DeferredBlock<Block> ROUGH_STONE_BRICKS = stone("rough_stone_bricks");
    /**
     * The stairs take a supplier of the base field and read it only inside the block factory, not
     * at this point.
     */
    public static final DeferredBlock<StairBlock> ROUGH_STONE_BRICK_STAIRS = stoneStairs(
            "rough_stone_brick_stairs", () -> ROUGH_STONE_BRICKS);
    /**
     * Slab and wall use the same stone properties; only the wall adds forceSolidOn.
     */
    public static final DeferredBlock<SlabBlock> ROUGH_STONE_BRICK_SLAB = stoneSlab("rough_stone_brick_slab");
    public static final DeferredBlock<WallBlock> ROUGH_STONE_BRICK_WALL = stoneWall("rough_stone_brick_wall");

    // Mossy variants.
    public static final DeferredBlock<Block> MOSSY_ROUGH_STONE_BRICKS = stone("mossy_rough_stone_bricks");
    public static final DeferredBlock<StairBlock> MOSSY_ROUGH_STONE_BRICK_STAIRS = stoneStairs(
            "mossy_rough_stone_brick_stairs", () -> MOSSY_ROUGH_STONE_BRICKS);
    public static final DeferredBlock<SlabBlock> MOSSY_ROUGH_STONE_BRICK_SLAB = stoneSlab(
            "mossy_rough_stone_brick_slab");
    public static final DeferredBlock<WallBlock> MOSSY_ROUGH_STONE_BRICK_WALL = stoneWall(
            "mossy_rough_stone_brick_wall");

    /**
     * strength(0.5f) sets both hardness and blast resistance to 0.5; ignitedByLava lets nearby
     * lava set it on fire.
     */
    private static BlockBehaviour.Properties thatchProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_YELLOW)
                .strength(0.5f)
                .sound(SoundType.GRASS)
                .ignitedByLava();
    }

    /**
     * requiresCorrectToolForDrops makes the block drop nothing unless the right tool is used;
     * strength sets hardness 2.0 and blast resistance 6.0.
     */
    private static BlockBehaviour.Properties stoneProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .instrument(NoteBlockInstrument.BASEDRUM)
                .requiresCorrectToolForDrops()
                .strength(2.0f, 6.0f);
    }

    /**
     * Registers a full stone block under the given name using stoneProps.
     */
    private static DeferredBlock<Block> stone(String name) {
        return VLBlocks.BLOCKS.registerBlock(name, Block::new, VLDecorBlocks::stoneProps);
    }

    private static DeferredBlock<StairBlock> stoneStairs(String name,
            Supplier<DeferredBlock<Block>> base) {
        // base.get().get() unwraps twice: the supplier yields the DeferredBlock, which yields the
        // constructed block whose default state the stairs copy.
        return VLBlocks.BLOCKS.registerBlock(name,
                props -> new StairBlock(base.get().get().defaultBlockState(), props), VLDecorBlocks::stoneProps);
    }

    private static DeferredBlock<SlabBlock> stoneSlab(String name) {
        return VLBlocks.BLOCKS.registerBlock(name,
                SlabBlock::new, VLDecorBlocks::stoneProps);
    }

    /**
     * stoneProps builds a new Properties object on every call, so forceSolidOn here affects only
     * walls.
     */
    private static DeferredBlock<WallBlock> stoneWall(String name) {
        return VLBlocks.BLOCKS.registerBlock(name,
                WallBlock::new, () -> stoneProps().forceSolidOn());
    }

    /** Everything this class registered with the helper, for block-item registration. */
    public static final List<DeferredBlock<? extends Block>> ALL = List.of(
            THATCH, THATCH_STAIRS, THATCH_SLAB,
            WATTLE_AND_DAUB,
            ROUGH_STONE_BRICKS, ROUGH_STONE_BRICK_STAIRS, ROUGH_STONE_BRICK_SLAB, ROUGH_STONE_BRICK_WALL,
            MOSSY_ROUGH_STONE_BRICKS, MOSSY_ROUGH_STONE_BRICK_STAIRS, MOSSY_ROUGH_STONE_BRICK_SLAB,
            MOSSY_ROUGH_STONE_BRICK_WALL);

    /**
     * Must run once: a second call would register every block item again under the same names. ALL
     * is declared after all block fields, so it has no null entries.
     */
    public static void init() {
        for (DeferredBlock<? extends Block> b : ALL) {
            VLItems.ITEMS.registerSimpleBlockItem(b);
        }
    }
}
