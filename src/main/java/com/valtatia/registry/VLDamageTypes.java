/*
 * Defines the key for the dual-seax damage type and a bootstrap method that writes its definition
 * through a BootstrapContext.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

/**
 * Custom damage types.
 */
public final class VLDamageTypes {
    private VLDamageTypes() {
    }

    public static final ResourceKey<DamageType> DUAL_SEAX = ResourceKey.create(
            Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "dual_seax"));

    public static void bootstrap(BootstrapContext<DamageType> context) {
        // The string is the death-message id; 0.0f exhaustion means a hit adds no hunger
        // exhaustion.
        context.register(DUAL_SEAX, new DamageType(
                "valtatia.dual_seax",
                0.0f));
    }
}
