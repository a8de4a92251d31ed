/*
 * Fills block tags for the mod's blocks during data generation. For each wood family, addTags puts
 * the four log forms in a per-species tag from speciesLogs and nests that tag in the burnable-logs
 * tag. It adds the other family members to the matching vanilla category and tool tags. It then
 * tags carving sources as chiselable, tags carved, polished and decor blocks by mining tool, and
 * tags stairs, slabs and walls by shape. Repeated tag() calls for one key add to the same builder,
 * so entries from every loop accumulate.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLWoodFamily;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

/** Block tags, with the per-species log tag pattern {@code valtatia:<species>_logs}. */
public final class VLBlockTagsProvider extends BlockTagsProvider {

    public VLBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, ValtaTia.MOD_ID);
    }

    /**
     * For example, species "pine" gives valtatia:pine_logs. The species must be a valid
     * identifier path or creation throws.
     */
    public static TagKey<Block> speciesLogs(String species) {
        // Only the key is built here; which blocks the tag holds comes solely from the tag(...)
        // calls in addTags.
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, species + "_logs"));
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        for (VLWoodFamily family : VLBlocks.WOOD_FAMILIES) {
            // The species tag holds exactly the plain and stripped log and wood blocks of one
            // family, nothing else.
            tag(speciesLogs(family.name)).add(
                    family.log.get(), family.strippedLog.get(), family.wood.get(), family.strippedWood.get());

            // The species tag is added as a nested tag reference rather than block by block, so
            // anything later put in the species tag also counts as a burnable log.
            tag(BlockTags.LOGS_THAT_BURN).addTag(speciesLogs(family.name));
            tag(BlockTags.PLANKS).add(family.planks.get());
            tag(BlockTags.WOODEN_STAIRS).add(family.stairs.get());
            tag(BlockTags.WOODEN_SLABS).add(family.slab.get());
            tag(BlockTags.WOODEN_FENCES).add(family.fence.get());
            tag(BlockTags.FENCE_GATES).add(family.fenceGate.get());
            tag(BlockTags.WOODEN_DOORS).add(family.door.get());
            tag(BlockTags.WOODEN_TRAPDOORS).add(family.trapdoor.get());
            tag(BlockTags.WOODEN_PRESSURE_PLATES).add(family.pressurePlate.get());
            tag(BlockTags.WOODEN_BUTTONS).add(family.button.get());
            tag(BlockTags.STANDING_SIGNS).add(family.sign.get());
            // Wall and wall-hanging signs are separate blocks from the standing and ceiling forms,
            // so each needs its own tag entry.
            tag(BlockTags.WALL_SIGNS).add(family.wallSign.get());
            tag(BlockTags.CEILING_HANGING_SIGNS).add(family.hangingSign.get());
            tag(BlockTags.WALL_HANGING_SIGNS).add(family.wallHangingSign.get());
            tag(BlockTags.SAPLINGS).add(family.sapling.get());
            tag(BlockTags.LEAVES).add(family.leaves.get());
            // Logs, saplings and leaves are not in this axe list; leaves go to the hoe tag
            // instead.
            tag(BlockTags.MINEABLE_WITH_AXE).add(
                    family.planks.get(), family.stairs.get(), family.slab.get(),
                    family.fence.get(), family.fenceGate.get(), family.door.get(),
                    family.trapdoor.get(), family.pressurePlate.get(), family.button.get(),
                    family.sign.get(), family.wallSign.get(),
                    family.hangingSign.get(), family.wallHangingSign.get());
            tag(BlockTags.MINEABLE_WITH_HOE).add(family.leaves.get());
        }

        for (VLCarving.Entry entry : VLCarving.ENTRIES) {
            // One carving entry feeds both sides: the uncarved source is marked chiselable, and
            // the carved result counts as planks and is mined with an axe.
            tag(VLCarving.CHISELABLE_PLANKS).add(entry.source().get());
            tag(BlockTags.PLANKS).add(entry.carved().get());
            tag(BlockTags.MINEABLE_WITH_AXE).add(entry.carved().get());
        }
        // Stone entries give the carved block only the pickaxe tag, with no shape or material tag.
        for (VLCarving.StoneEntry entry : VLCarving.STONE_ENTRIES) {
            tag(VLCarving.CHISELABLE_STONES).add(entry.source().get());
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(entry.carved().get());
        }
        // All twelve polished stone variants are pickaxe-mined; the three calls below then sort
        // the same blocks into stairs, slabs and walls.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
                VLCarving.POLISHED_END_STONE.get(), VLCarving.POLISHED_END_STONE_STAIRS.get(),
                VLCarving.POLISHED_END_STONE_SLAB.get(), VLCarving.POLISHED_END_STONE_WALL.get(),
                VLCarving.POLISHED_NETHERRACK.get(), VLCarving.POLISHED_NETHERRACK_STAIRS.get(),
                VLCarving.POLISHED_NETHERRACK_SLAB.get(), VLCarving.POLISHED_NETHERRACK_WALL.get(),
                VLCarving.POLISHED_PRISMARINE.get(), VLCarving.POLISHED_PRISMARINE_STAIRS.get(),
                VLCarving.POLISHED_PRISMARINE_SLAB.get(), VLCarving.POLISHED_PRISMARINE_WALL.get());
        tag(BlockTags.STAIRS).add(
                VLCarving.POLISHED_END_STONE_STAIRS.get(), VLCarving.POLISHED_NETHERRACK_STAIRS.get(),
                VLCarving.POLISHED_PRISMARINE_STAIRS.get());
        tag(BlockTags.SLABS).add(
                VLCarving.POLISHED_END_STONE_SLAB.get(), VLCarving.POLISHED_NETHERRACK_SLAB.get(),
                VLCarving.POLISHED_PRISMARINE_SLAB.get());
        tag(BlockTags.WALLS).add(
                VLCarving.POLISHED_END_STONE_WALL.get(), VLCarving.POLISHED_NETHERRACK_WALL.get(),
                VLCarving.POLISHED_PRISMARINE_WALL.get());

        // Decor blocks get the mining tool that fits their material: axe for wattle and daub, hoe
        // for thatch, pickaxe for the rough stone brick sets.
        tag(BlockTags.MINEABLE_WITH_AXE).add(VLDecorBlocks.WATTLE_AND_DAUB.get());
        tag(BlockTags.MINEABLE_WITH_HOE).add(
                VLDecorBlocks.THATCH.get(), VLDecorBlocks.THATCH_STAIRS.get(), VLDecorBlocks.THATCH_SLAB.get());
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
                VLDecorBlocks.ROUGH_STONE_BRICKS.get(), VLDecorBlocks.ROUGH_STONE_BRICK_STAIRS.get(),
                VLDecorBlocks.ROUGH_STONE_BRICK_SLAB.get(), VLDecorBlocks.ROUGH_STONE_BRICK_WALL.get(),
                VLDecorBlocks.MOSSY_ROUGH_STONE_BRICKS.get(), VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_STAIRS.get(),
                VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_SLAB.get(), VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_WALL.get());
        // Only the walls, stairs and slabs are shape-tagged; the full rough stone brick blocks
        // carry just the pickaxe tag.
        tag(BlockTags.WALLS).add(
                VLDecorBlocks.ROUGH_STONE_BRICK_WALL.get(), VLDecorBlocks.MOSSY_ROUGH_STONE_BRICK_WALL.get());
        tag(BlockTags.STAIRS).add(VLDecorBlocks.THATCH_STAIRS.get());
        tag(BlockTags.SLABS).add(VLDecorBlocks.THATCH_SLAB.get());
    }
}
