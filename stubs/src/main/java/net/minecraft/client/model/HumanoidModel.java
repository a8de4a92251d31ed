// Stand-in for Minecraft's HumanoidModel: a humanoid model's arms, posed by arm poses (nothing is drawn).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.neoforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends HumanoidRenderState> {
	public final ModelPart rightArm;
	public final ModelPart leftArm;

	public HumanoidModel(ModelPart root) {
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
	}

	public static final class ArmPose {
		private final String name;
		private final IArmPoseTransformer transformer;

		/**
		 * twoHanded and affectsOffhandPose are dropped here, and applyTransform calls the
		 * transformer without the null check NeoForge makes.
		 */
		private ArmPose(String name, boolean twoHanded, boolean affectsOffhandPose, IArmPoseTransformer transformer) {
			this.name = name;
			this.transformer = transformer;
		}

		public <S extends HumanoidRenderState> void applyTransform(HumanoidModel<S> model, S state, HumanoidArm arm) {
			transformer.applyTransform(model, state, arm);
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
