// Stand-in for Minecraft's StandingSignRenderer: the renderer of standing and wall signs (nothing is drawn).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.SignBlockEntity;

public class StandingSignRenderer implements BlockEntityRenderer<SignBlockEntity> {
	public StandingSignRenderer(BlockEntityRendererProvider.Context context) {
	}
}
