/*
 * Queues two placement-modifier types on a deferred register and attaches it to the mod bus in
 * register(). Each type is only a link to its filter's codec, which lets placed-feature data name
 * the filter by id and have it decoded.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.worldgen.ConfigGatedFilter;
import com.valtatia.worldgen.HabitatFilter;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's placement-modifier types, each backed by its filter's codec:
 *
 * <ul>
 *   <li>{@link ConfigGatedFilter}</li>
 *   <li>{@link HabitatFilter}</li>
 * </ul>
 */
public final class VLPlacementModifiers {

    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIERS =
            DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, ValtaTia.MOD_ID);

    /**
     * The outer lambda is the supplier the register calls at registration time. The inner lambda
     * is the PlacementModifierType itself, whose one method returns ConfigGatedFilter.CODEC.
     */
    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ConfigGatedFilter>> CONFIG_GATED =
            PLACEMENT_MODIFIERS.register("config_gated", () -> () -> ConfigGatedFilter.CODEC);

    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<HabitatFilter>> HABITAT_FILTER =
            PLACEMENT_MODIFIERS.register("habitat_filter", () -> () -> HabitatFilter.CODEC);

    public static void register(IEventBus modEventBus) {
        PLACEMENT_MODIFIERS.register(modEventBus);
    }

    private VLPlacementModifiers() {
    }
}
