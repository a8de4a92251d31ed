// Stand-in for NeoForge's IArmPoseTransformer: sets a humanoid model's arm rotations for a custom arm pose.
package net.neoforged.neoforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;

@FunctionalInterface
public interface IArmPoseTransformer {
	void applyTransform(HumanoidModel<?> model, HumanoidRenderState state, HumanoidArm arm);
}
