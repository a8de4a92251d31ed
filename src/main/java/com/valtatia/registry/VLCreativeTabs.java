/*
 * Defines the single Viking Legacy creative tab and the order of everything shown in it. The
 * displayItems callback calls output.accept item by item, so statement order is the display order.
 * The output runs as follows: all wood families, then the tough handle and chisel, carved planks,
 * the polished stone sets, carved stones, boats, and finally the decor, food and equipment lists
 * owned by other registry classes. The icon supplier and the display callback run later, once the
 * registries are populated, so the .get() calls inside them resolve. The tab is registered only
 * after register is called with the mod event bus.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The "Viking Legacy" creative mode tab. Wood families come first, in
 * {@link VLBlocks#WOOD_FAMILIES} order with each family's full block set, followed by the carving
 * blocks, boats, decor, food and equipment. The icon is the Norway spruce sapling.
 */
public final class VLCreativeTabs
{
    /**
     * Deferred register for creative tabs, namespaced by the mod id so the tab id becomes
     * valtatia:viking_legacy.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ValtaTia.MOD_ID);

    /**
     * The tab is placed after the vanilla spawn eggs tab. The title key itemGroup.valtatia
     * needs a language entry, or the raw key is shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> VIKING_LEGACY_TAB =
            CREATIVE_MODE_TABS.register("viking_legacy", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.valtatia"))
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> VLBlocks.NORWAY_SPRUCE.sapling.get().asItem().getDefaultInstance())
                    .displayItems((parameters, output) ->
                    {
                        // Each family adds 17 entries in a fixed per-family order, so the four
                        // current families give 68 items before the tools.
                        for (VLWoodFamily family : VLBlocks.WOOD_FAMILIES)
                        {
                            output.accept(family.log.get());
                            output.accept(family.strippedLog.get());
                            output.accept(family.wood.get());
                            output.accept(family.strippedWood.get());
                            output.accept(family.planks.get());
                            output.accept(family.stairs.get());
                            output.accept(family.slab.get());
                            output.accept(family.fence.get());
                            output.accept(family.fenceGate.get());
                            output.accept(family.door.get());
                            output.accept(family.trapdoor.get());
                            output.accept(family.pressurePlate.get());
                            output.accept(family.button.get());
                            // Signs are added through their item fields rather than the sign
                            // blocks, since standing and wall variants share one placeable item.
                            output.accept(family.signItem.get());
                            output.accept(family.hangingSignItem.get());
                            output.accept(family.sapling.get());
                            output.accept(family.leaves.get());
                        }

                        // The handle and chisel sit between the wood and the carved blocks,
                        // grouping the carving tool with its results.
                        output.accept(VLItems.TOUGH_HANDLE.get());
                        output.accept(VLCarving.CARVING_CHISEL.get());

                        // Carved planks follow VLCarving.ENTRIES order: twelve vanilla woods
                        // first, then the four mod woods.
                        for (VLCarving.Entry entry : VLCarving.ENTRIES)
                        {
                            output.accept(entry.carved().get());
                        }

                        // The polished sets are listed by hand, so a new polished block needs an
                        // entry both here and in VLCarving.init.
                        output.accept(VLCarving.POLISHED_END_STONE.get());
                        output.accept(VLCarving.POLISHED_END_STONE_STAIRS.get());
                        output.accept(VLCarving.POLISHED_END_STONE_SLAB.get());
                        output.accept(VLCarving.POLISHED_END_STONE_WALL.get());
                        output.accept(VLCarving.POLISHED_NETHERRACK.get());
                        output.accept(VLCarving.POLISHED_NETHERRACK_STAIRS.get());
                        output.accept(VLCarving.POLISHED_NETHERRACK_SLAB.get());
                        output.accept(VLCarving.POLISHED_NETHERRACK_WALL.get());
                        output.accept(VLCarving.POLISHED_PRISMARINE.get());
                        output.accept(VLCarving.POLISHED_PRISMARINE_STAIRS.get());
                        output.accept(VLCarving.POLISHED_PRISMARINE_SLAB.get());
                        output.accept(VLCarving.POLISHED_PRISMARINE_WALL.get());

                        // Carved stones follow STONE_ENTRIES order, which places the three carved
                        // blocks made from the polished sets last.
                        for (VLCarving.StoneEntry entry : VLCarving.STONE_ENTRIES)
                        {
                            output.accept(entry.carved().get());
                        }

                        // Boats are named per species rather than looped, so a new wood family
                        // needs its boat and chest boat added here by hand.
                        output.accept(VLItems.NORWAY_SPRUCE_BOAT.get());
                        output.accept(VLItems.NORWAY_SPRUCE_CHEST_BOAT.get());
                        output.accept(VLItems.SCOTS_PINE_BOAT.get());
                        output.accept(VLItems.SCOTS_PINE_CHEST_BOAT.get());
                        output.accept(VLItems.ROWAN_BOAT.get());
                        output.accept(VLItems.ROWAN_CHEST_BOAT.get());
                        output.accept(VLItems.ALDER_BOAT.get());
                        output.accept(VLItems.ALDER_CHEST_BOAT.get());

                        // The decor, food and equipment loops show items in the order of the lists
                        // those classes expose.
                        for (DeferredBlock<? extends Block> decor : VLDecorBlocks.ALL)
                        {
                            output.accept(decor.get());
                        }

                        for (DeferredItem<? extends Item> foodItem : VLCropsAndFood.ALL_ITEMS)
                        {
                            output.accept(foodItem.get());
                        }

                        for (DeferredItem<Item> gear : VLEquipment.ALL)
                        {
                            output.accept(gear.get());
                        }
                    })
                    .build());

    private VLCreativeTabs()
    {
    }

    public static void register(IEventBus modEventBus)
    {
        // Must be called with the mod bus during setup, or the tab never appears.
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
