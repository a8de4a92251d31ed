package com.valtatia.registry;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Block set and wood type registrations for the mod's wood families
 * (Norway Spruce, Scots Pine, Rowan, Alder).
 *
 * <p>Registration happens as a side effect of class loading; {@link #init()}
 * exists only to trigger it.</p>
 */
public final class VLWoodTypes {
    /**
     * The sets sit above the wood types because each WoodType is built with its set, and static
     * initializers run top to bottom.
     */
    public static final BlockSetType NORWAY_SPRUCE_SET =
            BlockSetType.register(new BlockSetType("valtatia:norway_spruce"));
    public static final BlockSetType SCOTS_PINE_SET =
            BlockSetType.register(new BlockSetType("valtatia:scots_pine"));
    public static final BlockSetType ROWAN_SET =
            BlockSetType.register(new BlockSetType("valtatia:rowan"));
    public static final BlockSetType ALDER_SET =
            BlockSetType.register(new BlockSetType("valtatia:alder"));

    /**
     * Each wood type uses the same id as its block set.
     */
    public static final WoodType NORWAY_SPRUCE =
            WoodType.register(new WoodType("valtatia:norway_spruce", NORWAY_SPRUCE_SET));
    public static final WoodType SCOTS_PINE =
            WoodType.register(new WoodType("valtatia:scots_pine", SCOTS_PINE_SET));
    public static final WoodType ROWAN =
            WoodType.register(new WoodType("valtatia:rowan", ROWAN_SET));
    public static final WoodType ALDER =
            WoodType.register(new WoodType("valtatia:alder", ALDER_SET));

    private VLWoodTypes() {}

    /**
     * Calling this loads the class so the registrations above run once; later calls do nothing
     * more.
     */
    public static void init() {
        // touched to force class load
    }
}
