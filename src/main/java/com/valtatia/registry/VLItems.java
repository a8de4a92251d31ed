/*
 * Owns the item register that this class, VLEquipment and VLWoodFamily all add to, and attaches it
 * to the mod bus through register(). Boat items are queued through two helpers that put their
 * entity-type lookup inside the item factory. That lookup therefore runs when the item is built,
 * not when this class loads.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;

import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Plain hardcoded items and the boat items. */
public final class VLItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ValtaTia.MOD_ID);

    public static final DeferredItem<Item> TOUGH_HANDLE = ITEMS.registerItem("tough_handle", Item::new);

    // --- Boats & chest boats (entity types live in VLEntityTypes) ----------------
    public static final DeferredItem<Item> NORWAY_SPRUCE_BOAT       = boat("norway_spruce_boat");
    public static final DeferredItem<Item> NORWAY_SPRUCE_CHEST_BOAT = chestBoat("norway_spruce_chest_boat");
    public static final DeferredItem<Item> SCOTS_PINE_BOAT          = boat("scots_pine_boat");
    public static final DeferredItem<Item> SCOTS_PINE_CHEST_BOAT    = chestBoat("scots_pine_chest_boat");
    public static final DeferredItem<Item> ROWAN_BOAT               = boat("rowan_boat");
    public static final DeferredItem<Item> ROWAN_CHEST_BOAT         = chestBoat("rowan_chest_boat");
    public static final DeferredItem<Item> ALDER_BOAT               = boat("alder_boat");
    public static final DeferredItem<Item> ALDER_CHEST_BOAT         = chestBoat("alder_chest_boat");

    /**
     * The item id doubles as the lookup key into VLEntityTypes.BOATS, so both classes must use the
     * same string. The lookup and .get() run inside the factory, when this item is built, not when
     * boat() is called. Boats stack to 1.
     */
    private static DeferredItem<Item> boat(String name) {
        return ITEMS.registerItem(name,
                p -> new BoatItem(VLEntityTypes.BOATS.get(name).get(), p.stacksTo(1)));
    }

    /**
     * Same as boat(), but keyed into VLEntityTypes.CHEST_BOATS.
     */
    private static DeferredItem<Item> chestBoat(String name) {
        return ITEMS.registerItem(name,
                p -> new BoatItem(VLEntityTypes.CHEST_BOATS.get(name).get(),
                        p.stacksTo(1)));
    }

    private VLItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
