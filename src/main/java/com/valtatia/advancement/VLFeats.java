package com.valtatia.advancement;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/** Stable advancement feat ids, and the derivations for per-content ids. */
public final class VLFeats {
    /**
     * These ids are compared with the feat field of advancement criteria, so renaming one breaks
     * every advancement that uses it.
     */
    public static final String SHIELD_BLOCK = "shield_block";

    /** Harvest feat id for a crop, derived from its block registry path. */
    public static String harvest(Block crop) {
        // For example, a block registered with path rye gives the id harvest_rye. Only the path is
        // used, not the namespace.
        return "harvest_" + BuiltInRegistries.BLOCK.getKey(crop).getPath();
    }

    public static final String SEAX_KILL = "seax_kill";
    public static final String DUAL_SEAX_KILL = "dual_seax_kill";
    public static final String BATTLE_AXE_KILL = "battle_axe_kill";
    public static final String BEARDED_AXE_KILL = "bearded_axe_kill";
    public static final String SPEAR_KILL = "spear_kill";
    public static final String LONGBOW_KILL = "longbow_kill";
    public static final String BATTLE_AXE_SLAM_KILL = "battle_axe_slam_kill";

    public static final String CARVE = "carve";

    private VLFeats() {
    }
}
