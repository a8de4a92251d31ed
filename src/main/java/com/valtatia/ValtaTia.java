/*
 * Mod entry point. The constructor adds combat listeners to the game event bus, fills the deferred
 * registers and attaches them to the mod bus, then registers the common config. In common setup it
 * reads the biome weight. A positive weight registers the boreal and wetwood TerraBlender regions
 * with that weight, while zero only logs that they are skipped. Order matters: content families
 * must fill their registers before those registers are attached.
 */
package com.valtatia;

import com.mojang.logging.LogUtils;
import com.valtatia.advancement.VLCriteria;
import com.valtatia.combat.VLCombatEvents;
import com.valtatia.registry.VLBlockEntities;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCreativeTabs;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLEntityTypes;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLFeatures;
import com.valtatia.registry.VLItems;
import com.valtatia.registry.VLPlacementModifiers;
import com.valtatia.registry.VLWoodTypes;
import com.valtatia.worldgen.VLTerraBlenderRegion;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

import terrablender.api.Regions;

@Mod(ValtaTia.MOD_ID)
public final class ValtaTia {
    /**
     * Namespace for the mod's registers, such as the advancement trigger register.
     */
    public static final String MOD_ID = "valtatia";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ValtaTia(IEventBus modEventBus, ModContainer modContainer) {
        // Added to the mod bus, so it fires once during mod loading rather than once per world.
        modEventBus.addListener(this::commonSetup);

        // Combat event listeners.
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onAttackEntity);
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onLeftClickBlock);
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onItemTooltip);
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onLivingDeath);
        NeoForge.EVENT_BUS.addListener(VLCombatEvents::onShieldBlock);

        // Content families populate the deferred registers; initialize them
        // before the registers are attached to the mod event bus.
        VLWoodTypes.init();
        VLDecorBlocks.init();
        VLCropsAndFood.init();
        VLEquipment.init();
        VLCarving.init();

        // Attaches each deferred register so its entries are created when registry events fire.
        // Every init call above must already have run.
        VLEntityTypes.register(modEventBus);
        VLBlocks.register(modEventBus);
        VLItems.register(modEventBus);
        VLBlockEntities.register(modEventBus);
        VLCreativeTabs.register(modEventBus);
        VLFeatures.register(modEventBus);
        VLCriteria.register(modEventBus);
        VLPlacementModifiers.register(modEventBus);

        // As a COMMON config, its values apply on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, VLConfig.SPEC);
        LOGGER.info("Viking Legacy 0.1.3 Alpha initializing");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Setup events may run in parallel, so enqueueWork moves region registration onto the main
        // thread.
        event.enqueueWork(() -> {
            int weight = VLConfig.BIOME_WEIGHT.getAsInt();
            if (weight > 0) {
                // Both regions get the same weight because they share one config key. For example,
                // a weight of 3 registers each region at 3.
                Regions.register(VLTerraBlenderRegion.boreal(weight));
                Regions.register(VLTerraBlenderRegion.wetwood(weight));
            } else {
                LOGGER.info("Viking Legacy biomes disabled by config (weight 0); skipping TerraBlender regions");
            }
        });
    }
}
