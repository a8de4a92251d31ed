// Stand-in for Minecraft's HumanoidRenderState: a humanoid's frame state, including how long it has used its item.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends EntityRenderState {
	public float ticksUsingItem;
}
