/*
 * Registers client-side pieces for every wood family and for the mod's weapons. Each entry of
 * VLBlocks.WOOD_FAMILIES drives three steps. Its wood type is added to the sign sheets at setup. A
 * boat and a chest-boat model layer are registered under names built by boatLayer. Renderers are
 * then bound to the matching boat entity types using the same layer names. The battle axe gets an
 * item extension that picks the overhead arm pose while it is in use, and the spear and both sign
 * block entities get their renderers.
 */
package com.valtatia.client;

import com.valtatia.ValtaTia;
import com.valtatia.client.renderer.ThrownVikingSpearRenderer;
import com.valtatia.registry.VLBlockEntities;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLEntityTypes;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLWoodFamily;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.object.boat.BoatModel;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.StandingSignRenderer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Client-side (physical client only) wiring: wood-type sheets, boat model layers,
 * the battle axe arm pose and entity/block entity renderers.
 */
@EventBusSubscriber(modid = ValtaTia.MOD_ID, value = Dist.CLIENT)
public final class ValtaTiaClient
{
    private ValtaTiaClient() {}

    /**
     * Builds the layer id shared by layer registration and BoatRenderer. For example, family
     * "pine" with chest gives path "boat/pine_chest" in the mod namespace with layer "main". Both
     * sides must pass the same arguments or the renderer finds no layer.
     */
    private static ModelLayerLocation boatLayer(String family, boolean chest)
    {
        return new ModelLayerLocation(
                Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "boat/" + family + (chest ? "_chest" : "")), "main");
    }

    /** Wood-type sheets: vanilla has no VL wood types, so we register ours once. */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event)
    {
        // enqueueWork defers the sheet registration to the main thread, since the setup event
        // itself may run in parallel off it.
        event.enqueueWork(() -> {
            for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES)
            {
                Sheets.addWoodType(f.woodType);
            }
        });
    }

    /** Boat and chest-boat model layers for every wood family. */
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES)
        {
            event.registerLayerDefinition(boatLayer(f.name, false), BoatModel::createBoatModel);
            event.registerLayerDefinition(boatLayer(f.name, true), BoatModel::createChestBoatModel);
        }
    }

    /**
     * Bind the battle axe's custom overhead pose while it is being used in the main hand.
     */
    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event)
    {
        event.registerItem(new IClientItemExtensions()
        {
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack)
            {
                // The model asks for each hand, so without the hand test the pose would also apply
                // to the off-hand query. The in-use and used-hand tests rule out an axe that is
                // merely held.
                if (hand == InteractionHand.MAIN_HAND
                        && entityLiving.isUsingItem()
                        && entityLiving.getUsedItemHand() == InteractionHand.MAIN_HAND)
                {
                    return VLArmPoses.BATTLE_AXE_OVERHEAD.getValue();
                }
                // Null leaves the default arm pose logic in charge.
                return null;
            }
        }, VLEquipment.BATTLE_AXE.get());
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerEntityRenderer(VLEntityTypes.THROWN_VIKING_SPEAR.get(), ThrownVikingSpearRenderer::new);

        // Boats: default skin + a chest-carrying variant for every wood family.
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES)
        {
            // Entity types are looked up by name suffix, so each family's keys must exist as name
            // + "_boat" and name + "_chest_boat".
            event.registerEntityRenderer(VLEntityTypes.BOATS.get(f.name + "_boat").get(),
                    ctx -> new BoatRenderer(ctx, boatLayer(f.name, false)));
            event.registerEntityRenderer(VLEntityTypes.CHEST_BOATS.get(f.name + "_chest_boat").get(),
                    ctx -> new BoatRenderer(ctx, boatLayer(f.name, true)));
        }

        // Signs and hanging signs.
        event.registerBlockEntityRenderer(VLBlockEntities.SIGN.get(), StandingSignRenderer::new);
        event.registerBlockEntityRenderer(VLBlockEntities.HANGING_SIGN.get(), HangingSignRenderer::new);
    }
}
