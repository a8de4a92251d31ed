/*
 * Places one authored tree during world generation as an all-or-nothing operation. place looks up
 * the configured pool, picks a blueprint, and applies a random quarter turn and an optional mirror
 * to its nodes and ground contacts. It then checks bounds and chunk loading, sapling survival at
 * every ground contact, and whether every target block can be replaced. A full plan is built
 * before the world is touched. commit writes the plan and, on a failed write or a runtime
 * exception, restores the original states in reverse order.
 */
package com.valtatia.worldgen.tree;

import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLWoodFamily;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public final class BlueprintTreeFeature extends Feature<BlueprintTreeConfiguration> {
    // Block updates plus known-shape flag
    private static final int TREE_UPDATE_FLAGS = 19;

    public BlueprintTreeFeature() {
        super(BlueprintTreeConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<BlueprintTreeConfiguration> context) {
        // An unknown pool id yields no tree rather than an error.
        VLTreeBlueprints.Pool configured = VLTreeBlueprints.pool(context.config().pool());
        if (configured == null) {
            return false;
        }

        TreeBlueprint blueprint = configured.select(context.random());
        // quarterTurns is 0 to 3; the mirror coin is drawn only when the blueprint allows
        // mirroring, so blueprints that cannot be mirrored consume one fewer random value.
        int quarterTurns = context.random().nextInt(4);
        boolean mirrored = blueprint.allowMirror() && context.random().nextBoolean();
        List<TreeBlueprint.TransformedNode> nodes = blueprint.transform(context.origin(), quarterTurns, mirrored);
        Set<BlockPos> groundContacts = blueprint.transformGroundContacts(context.origin(), quarterTurns, mirrored);

        WorldGenLevel level = context.level();
        if (!preflightBounds(level, nodes, groundContacts)) {
            return false;
        }

        // Ground contacts are checked with the species' sapling survival rule against the world as
        // it is now, before any tree block is placed.
        VLWoodFamily family = family(blueprint.species());
        BlockState sapling = family.sapling.get().defaultBlockState();
        for (BlockPos contact : groundContacts) {
            if (!sapling.canSurvive(level, contact)) {
                return false;
            }
        }

        // Each original state is captured during the check, so one target that cannot be replaced
        // aborts with nothing written, and commit has the states it needs for rollback.
        List<PlannedBlock> plan = new ArrayList<>(nodes.size());
        for (TreeBlueprint.TransformedNode node : nodes) {
            BlockState original = level.getBlockState(node.pos());
            if (!canReplace(node, original)) {
                return false;
            }
            plan.add(new PlannedBlock(node.pos(), original, stateFor(family, node)));
        }

        return commit(level, plan);
    }

    /**
     * Fails on empty inputs, on any node outside build height or not writable, and on any contact,
     * or the block beneath it, outside build height; it then takes the horizontal extent of both
     * nodes and contacts.
     */
    private static boolean preflightBounds(WorldGenLevel level, List<TreeBlueprint.TransformedNode> nodes, Set<BlockPos> groundContacts) {
        if (nodes.isEmpty() || groundContacts.isEmpty()) {
            return false;
        }
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxZ = Integer.MIN_VALUE;

        for (TreeBlueprint.TransformedNode node : nodes) {
            BlockPos pos = node.pos();
            if (!level.isInsideBuildHeight(pos) || !level.ensureCanWrite(pos)) {
                return false;
            }
            minX = Math.min(minX, pos.getX());
            maxX = Math.max(maxX, pos.getX());
            minZ = Math.min(minZ, pos.getZ());
            maxZ = Math.max(maxZ, pos.getZ());
        }

        for (BlockPos contact : groundContacts) {
            BlockPos support = contact.below();
            if (!level.isInsideBuildHeight(contact) || !level.isInsideBuildHeight(support)) {
                return false;
            }
            minX = Math.min(minX, contact.getX());
            maxX = Math.max(maxX, contact.getX());
            minZ = Math.min(minZ, contact.getZ());
            maxZ = Math.max(maxZ, contact.getZ());
        }

        // Require every chunk touched by the tree, plus a one-block margin, to be loaded
        int minChunkX = SectionPos.blockToSectionCoord(minX - 1);
        int maxChunkX = SectionPos.blockToSectionCoord(maxX + 1);
        int minChunkZ = SectionPos.blockToSectionCoord(minZ - 1);
        int maxChunkZ = SectionPos.blockToSectionCoord(maxZ + 1);
        // Example: minX 16 gives block 15 in chunk 0 and maxX 31 gives block 32 in chunk 2, so
        // chunks 0 to 2 must be present along X.
        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                if (!level.hasChunk(chunkX, chunkZ)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any block holding fluid is refused, even a tagged replaceable one, and air is always
     * accepted. Other blocks need the REPLACEABLE_BY_TREES tag, and log or wood nodes may not
     * replace an existing leaves block, while leaf nodes may.
     */
    private static boolean canReplace(TreeBlueprint.TransformedNode node, BlockState original) {
        if (!original.getFluidState().isEmpty()) {
            return false;
        }
        if (original.isAir()) {
            return true;
        }
        if (!original.is(BlockTags.REPLACEABLE_BY_TREES)) {
            return false;
        }
        return node.part() == TreeBlueprint.Part.LEAF || !original.is(BlockTags.LEAVES);
    }

    /**
     * Log and wood take the node's rotated axis; leaves take the blueprint's computed distance and
     * are non-persistent and not waterlogged, so they follow normal decay.
     */
    private static BlockState stateFor(VLWoodFamily family, TreeBlueprint.TransformedNode node) {
        return switch (node.part()) {
            case LOG -> family.log.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, node.axis());
            case WOOD -> family.wood.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, node.axis());
            case LEAF -> family.leaves.get().defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, node.leafDistance())
                .setValue(LeavesBlock.PERSISTENT, false)
                .setValue(LeavesBlock.WATERLOGGED, false);
        };
    }

    private static VLWoodFamily family(TreeBlueprint.Species species) {
        return switch (species) {
            case NORWAY_SPRUCE -> VLBlocks.NORWAY_SPRUCE;
            case SCOTS_PINE -> VLBlocks.SCOTS_PINE;
            case ROWAN -> VLBlocks.ROWAN;
            case ALDER -> VLBlocks.ALDER;
        };
    }

    /**
     * Entries whose current state already matches are skipped. A block is recorded in changed
     * before its write, so rollback also covers the block being attempted; a false return counts
     * as failure only if the position does not already hold the replacement.
     */
    private static boolean commit(WorldGenLevel level, List<PlannedBlock> plan) {
        List<PlannedBlock> changed = new ArrayList<>(plan.size());
        try {
            for (PlannedBlock block : plan) {
                if (block.original().equals(block.replacement())) {
                    continue;
                }
                changed.add(block);
                boolean placed = level.setBlock(block.pos(), block.replacement(), TREE_UPDATE_FLAGS);
                if (!placed && !level.getBlockState(block.pos()).equals(block.replacement())) {
                    rollback(level, changed);
                    return false;
                }
            }
            return true;
        } catch (RuntimeException exception) {
            rollback(level, changed);
            throw exception;
        }
    }

    /**
     * Restores originals newest-first and ignores each write's result.
     */
    private static void rollback(WorldGenLevel level, List<PlannedBlock> changed) {
        for (int index = changed.size() - 1; index >= 0; index--) {
            PlannedBlock block = changed.get(index);
            level.setBlock(block.pos(), block.original(), TREE_UPDATE_FLAGS);
        }
    }

    /**
     * One planned write: the target position, the state found there during planning, and the state
     * to place.
     */
    private record PlannedBlock(BlockPos pos, BlockState original, BlockState replacement) {
    }
}
