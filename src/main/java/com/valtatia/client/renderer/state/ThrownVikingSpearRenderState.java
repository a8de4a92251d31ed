package com.valtatia.client.renderer.state;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Render state for the thrown spear: its rotation and the item to draw.
 */
@OnlyIn(Dist.CLIENT)
public final class ThrownVikingSpearRenderState extends EntityRenderState
{
    public float yRot;
    public float xRot;
    /**
     * Final, so this one instance is refilled in place rather than replaced.
     */
    public final ItemStackRenderState item = new ItemStackRenderState();
}
