/*
 * Registers the thrown-spear entity type plus a plain boat and a chest boat for each wood, all
 * through one DeferredRegister that register attaches to the mod event bus. The static block fills
 * BOATS and CHEST_BOATS during class initialization, keyed by registry name in insertion order.
 * Each boat entity gets its drop item from a supplier that looks it up by id only when called, so
 * the items do not need to exist when these types are declared.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.entity.ThrownVikingSpear;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types for thrown weapons and boats.
 */
public final class VLEntityTypes {
    private VLEntityTypes() {
    }

    public static final DeferredRegister.Entities ENTITY_TYPES =
            DeferredRegister.createEntities(ValtaTia.MOD_ID);

    /**
     * Keys are registry names such as "rowan_boat"; LinkedHashMap keeps the wood order listed in
     * the static block.
     */
    public static final Map<String, DeferredHolder<EntityType<?>, EntityType<Boat>>> BOATS =
            new LinkedHashMap<>();
    public static final Map<String, DeferredHolder<EntityType<?>, EntityType<ChestBoat>>> CHEST_BOATS =
            new LinkedHashMap<>();

    /** Thrown viking spear projectile entity. */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownVikingSpear>> THROWN_VIKING_SPEAR =
            ENTITY_TYPES.registerEntityType("thrown_viking_spear",
                    ThrownVikingSpear::new,
                    MobCategory.MISC,
                    b -> b.noLootTable()
                            .sized(0.5f, 0.5f)
                            .eyeHeight(0.13f)
                            .clientTrackingRange(4)
                            .updateInterval(20));

    static {
        // Four woods give eight entity types: one boat and one chest boat each.
        String[] woods = { "norway_spruce", "scots_pine", "rowan", "alder" };
        for (String wood : woods) {
            String boatName = wood + "_boat";
            String chestName = wood + "_chest_boat";
            // Each iteration captures its own suppliers, so every boat type resolves the item
            // matching its own wood.
            Supplier<Item> boatItem = lazyItem(boatName);
            Supplier<Item> chestItem = lazyItem(chestName);
            // Plain and chest boats share the same size, eye height and tracking range; only the
            // entity class and the item supplier differ.
            BOATS.put(boatName, ENTITY_TYPES.registerEntityType(boatName,
                    (type, level) -> new Boat(type, level, boatItem),
                    MobCategory.MISC,
                    b -> b.noLootTable().sized(1.375f, 0.5625f).eyeHeight(0.5625f).clientTrackingRange(10)));
            CHEST_BOATS.put(chestName, ENTITY_TYPES.registerEntityType(chestName,
                    (type, level) -> new ChestBoat(type, level, chestItem),
                    MobCategory.MISC,
                    b -> b.noLootTable().sized(1.375f, 0.5625f).eyeHeight(0.5625f).clientTrackingRange(10)));
        }
    }

    // Items are looked up on demand, as they are registered after the entity types
    private static Supplier<Item> lazyItem(String path) {
        Identifier id = Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, path);
        // The id is built once, but the registry lookup runs on every call, after the items have
        // been registered.
        return () -> BuiltInRegistries.ITEM.getValue(id);
    }

    public static void register(IEventBus modEventBus) {
        // Attaching the register to the mod bus is what actually registers the queued entity
        // types.
        ENTITY_TYPES.register(modEventBus);
    }
}
