package com.valtatia.client.renderer;

import com.valtatia.client.renderer.state.ThrownVikingSpearRenderState;
import com.valtatia.entity.ThrownVikingSpear;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Renders a thrown viking spear as its item, turned to the spear's flight angles.
 */
public class ThrownVikingSpearRenderer extends EntityRenderer<ThrownVikingSpear, ThrownVikingSpearRenderState>
{
    public ThrownVikingSpearRenderer(EntityRendererProvider.Context context)
    {
        super(context);
    }

    @Override
    public ThrownVikingSpearRenderState createRenderState()
    {
        return new ThrownVikingSpearRenderState();
    }

    /**
     * Copies the angles at the partial tick and resolves the thrown stack into the state's item,
     * identified by the item's model id. The one item state is refilled in place every frame.
     */
    @Override
    public void extractRenderState(ThrownVikingSpear entity, ThrownVikingSpearRenderState state, float partialTick)
    {
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot(partialTick);
        state.xRot = entity.getXRot(partialTick);
        state.item.clear();
        ItemStack stack = entity.getPickupItemStackOrigin();
        if (!stack.isEmpty())
        {
            state.item.appendModelIdentityElement(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
    }
}
