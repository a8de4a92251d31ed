// Stand-in for Minecraft's EntityRenderer: turns an entity into a render state each frame (nothing is drawn).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	public void extractRenderState(T entity, S state, float partialTick) {
		state.x = entity.xo + (entity.getX() - entity.xo) * partialTick;
		state.y = entity.yo + (entity.getY() - entity.yo) * partialTick;
		state.z = entity.zo + (entity.getZ() - entity.zo) * partialTick;
	}
}
