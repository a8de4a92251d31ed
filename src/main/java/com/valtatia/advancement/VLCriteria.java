package com.valtatia.advancement;

import com.valtatia.ValtaTia;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jspecify.annotations.Nullable;

/** Custom advancement criteria for the mod's feats. */
public final class VLCriteria {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =
            DeferredRegister.create(Registries.TRIGGER_TYPE, ValtaTia.MOD_ID);

    /**
     * Code can only reach this holder's value after the trigger registry has been populated.
     */
    public static final DeferredHolder<CriterionTrigger<?>, VLFeatTrigger> FEAT =
            TRIGGERS.register("feat", VLFeatTrigger::new);

    public static void register(IEventBus modEventBus) {
        TRIGGERS.register(modEventBus);
    }

    /** Grants {@code feat} to {@code player}; does nothing unless it is a server player. */
    public static void award(@Nullable Player player, String feat) {
        // Null and client-side players fail this test, so callers on either logical side can call
        // it without checking first.
        if (player instanceof ServerPlayer serverPlayer) {
            FEAT.get().trigger(serverPlayer, feat);
        }
    }

    /** Grants the harvest feat for a fully grown crop; a null {@code player} grants nothing. */
    public static void awardCropHarvest(CropBlock crop, BlockState state, @Nullable Player player) {
        // Crops below max age grant nothing, so breaking an unripe crop never counts as a harvest.
        if (crop.isMaxAge(state)) {
            award(player, VLFeats.harvest(crop));
        }
    }

    private VLCriteria() {
    }
}
