/*
 * Builds vanilla BlockFamily descriptions for the mod's wood, decor and polished stone block sets,
 * which recipe generation uses to derive stairs, slabs, walls and similar recipes. Everything is
 * built in the static initializer, and each .get() there reads a deferred registry entry, so this
 * class must first be loaded only after those entries are registered. Wood families follow one
 * fixed shape per VLWoodFamily. The decor and polished families each list only the shapes they
 * have.
 */
package com.valtatia.datagen;

import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLWoodFamily;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.BlockFamily;
import net.minecraft.world.level.block.Block;

/**
 * Block families for generated recipes: wood families keyed by
 * {@link VLWoodFamily}, decor families keyed by name, and the polished
 * stone families.
 */
public final class VLBlockFamilies {

    /**
     * Initialized at its declaration, which runs before the static block, so the map exists when
     * the loop fills it. LinkedHashMap keeps the WOOD_FAMILIES order, which keeps iteration order
     * stable.
     */
    public static final Map<VLWoodFamily, BlockFamily> FAMILIES = new LinkedHashMap<>();

    /**
     * Assigned in the static block because it is final and is filled there.
     */
    public static final Map<String, BlockFamily> DECOR;

    // Polished stone families from the carving set.
    public static final BlockFamily POLISHED_END_STONE;
    public static final BlockFamily POLISHED_NETHERRACK;
    public static final BlockFamily POLISHED_PRISMARINE;

    static {
        // Every wood family gets the same ten members. The "wooden" group prefix places these
        // recipes in the same recipe-book groups, and "has_planks" is the name of the unlock
        // criterion.
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            FAMILIES.put(f, new BlockFamily.Builder(f.planks.get())
                    .button(f.button.get())
                    .fence(f.fence.get())
                    .fenceGate(f.fenceGate.get())
                    .pressurePlate(f.pressurePlate.get())
                    .sign(f.sign.get(), f.wallSign.get())
                    .slab(f.slab.get())
                    .stairs(f.stairs.get())
                    .door(f.door.get())
                    .trapdoor(f.trapdoor.get())
                    .recipeGroupPrefix("wooden")
                    .recipeUnlockedBy("has_planks")
                    .getFamily());
        }

        DECOR = new LinkedHashMap<>();
        // Thatch has only stairs and a slab. Unlike the stone sets, it has no wall.
        DECOR.put("thatch", new BlockFamily.Builder(VLDecorBlocks.THATCH.get())
                .stairs(VLDecorBlocks.THATCH_STAIRS.get())
                .slab(VLDecorBlocks.THATCH_SLAB.get())
                .recipeUnlockedBy("has_thatch")
                .getFamily());
        DECOR.put("rough_stone_bricks", new BlockFamily.Builder(VLDecorBlocks.ROUGH_STONE_BRICKS.get())
                .stairs(VLDecorBlocks.ROUGH_STONE_BRICK_STAIRS.get())
                .slab(VLDecorBlocks.ROUGH_STONE_BRICK_SLAB.get())
                .wall(VLDecorBlocks.ROUGH_STONE_BRICK_WALL.get())
                .recipeUnlockedBy("has_rough_stone_bricks")
                .getFamily());
        DECOR.put("mossy_rough_stone_bricks", new BlockFamily.Builder(VLDecorBlocks.MOSSY_ROUGH_STONE_BRICKS.get())
                .stairs(VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_STAIRS.get())
                .slab(VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_SLAB.get())
                .wall(VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_WALL.get())
                .recipeUnlockedBy("has_mossy_rough_stone_bricks")
                .getFamily());

        // Each polished set has stairs, a slab and a wall, and is unlocked by holding its base
        // block.
        POLISHED_END_STONE = new BlockFamily.Builder(VLCarving.POLISHED_END_STONE.get())
                .stairs(VLCarving.POLISHED_END_STONE_STAIRS.get())
                .slab(VLCarving.POLISHED_END_STONE_SLAB.get())
                .wall(VLCarving.POLISHED_END_STONE_WALL.get())
                .recipeUnlockedBy("has_polished_end_stone")
                .getFamily();
        POLISHED_NETHERRACK = new BlockFamily.Builder(VLCarving.POLISHED_NETHERRACK.get())
                .stairs(VLCarving.POLISHED_NETHERRACK_STAIRS.get())
                .slab(VLCarving.POLISHED_NETHERRACK_SLAB.get())
                .wall(VLCarving.POLISHED_NETHERRACK_WALL.get())
                .recipeUnlockedBy("has_polished_netherrack")
                .getFamily();
        POLISHED_PRISMARINE = new BlockFamily.Builder(VLCarving.POLISHED_PRISMARINE.get())
                .stairs(VLCarving.POLISHED_PRISMARINE_STAIRS.get())
                .slab(VLCarving.POLISHED_PRISMARINE_SLAB.get())
                .wall(VLCarving.POLISHED_PRISMARINE_WALL.get())
                .recipeUnlockedBy("has_polished_prismarine")
                .getFamily();
    }

    /**
     * Holds only static data, so it is never instantiated.
     */
    private VLBlockFamilies() {}
}
