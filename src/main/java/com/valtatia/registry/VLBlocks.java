package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.worldgen.VLTreeGrowers;

import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All mod block registrations. Each northern tree species is declared as a {@link VLWoodFamily},
 * which owns the species' full Minecraft block set (logs, planks, fences, signs, saplings, ...).
 * The "Viking Legacy" creative tab is defined separately in {@link VLCreativeTabs}.
 */
public final class VLBlocks
{
    /**
     * Every mod block class registers into this one register. Those classes must be loaded before
     * register() hands it to the event bus, because the register rejects entries added after its
     * register event has fired.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ValtaTia.MOD_ID);

    // --- Wood families ---
    public static final VLWoodFamily NORWAY_SPRUCE = new VLWoodFamily(
            "norway_spruce", VLWoodTypes.NORWAY_SPRUCE, VLWoodTypes.NORWAY_SPRUCE_SET,
            VLTreeGrowers.NORWAY_SPRUCE,
            MapColor.TERRACOTTA_BROWN, MapColor.WOOD, MapColor.WOOD, 0xFF345034);

    public static final VLWoodFamily SCOTS_PINE = new VLWoodFamily(
            "scots_pine", VLWoodTypes.SCOTS_PINE, VLWoodTypes.SCOTS_PINE_SET,
            VLTreeGrowers.SCOTS_PINE,
            MapColor.TERRACOTTA_ORANGE, MapColor.SAND, MapColor.COLOR_YELLOW, 0xFF466638);

    public static final VLWoodFamily ROWAN = new VLWoodFamily(
            "rowan", VLWoodTypes.ROWAN, VLWoodTypes.ROWAN_SET,
            VLTreeGrowers.ROWAN,
            MapColor.COLOR_GRAY, MapColor.TERRACOTTA_WHITE, MapColor.TERRACOTTA_WHITE, 0xFF54783E);

    /**
     * A new family must be declared above WOOD_FAMILIES and added to it. Fields initialize in
     * order, so a later declaration would leave a null in the array.
     */
    public static final VLWoodFamily ALDER = new VLWoodFamily(
            "alder", VLWoodTypes.ALDER, VLWoodTypes.ALDER_SET,
            VLTreeGrowers.ALDER,
            MapColor.TERRACOTTA_GRAY, MapColor.COLOR_ORANGE, MapColor.COLOR_ORANGE, 0xFF426036);

    /** All wood families, in creative-tab display order. */
    public static final VLWoodFamily[] WOOD_FAMILIES = {NORWAY_SPRUCE, SCOTS_PINE, ROWAN, ALDER};

    private VLBlocks()
    {
    }

    public static void register(IEventBus modEventBus)
    {
        BLOCKS.register(modEventBus);
    }
}
