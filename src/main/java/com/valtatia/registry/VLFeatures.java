/*
 * Queues one feature type, the blueprint tree built by BlueprintTreeFeature::new, on a deferred
 * register for worldgen features. register(modEventBus) attaches that register, and AUTHORED_TREE
 * resolves only after the registry event it hooks into has run.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.worldgen.tree.BlueprintTreeFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The mod's worldgen {@link Feature}s — just the blueprint-tree feature. */
public final class VLFeatures {

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, ValtaTia.MOD_ID);

    /** One feature type used by every authored tree. */
    public static final DeferredHolder<Feature<?>, BlueprintTreeFeature> AUTHORED_TREE =
            FEATURES.register("authored_tree", BlueprintTreeFeature::new);

    public static void register(IEventBus modEventBus) {
        FEATURES.register(modEventBus);
    }

    private VLFeatures() {
    }
}
