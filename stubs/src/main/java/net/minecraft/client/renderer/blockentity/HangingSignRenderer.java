// Stand-in for Minecraft's HangingSignRenderer: the renderer of ceiling and wall hanging signs (nothing is drawn).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.HangingSignBlockEntity;

public class HangingSignRenderer implements BlockEntityRenderer<HangingSignBlockEntity> {
	public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
	}
}
