// Stand-in for Minecraft's HumanoidModel: a humanoid model's arms, posed by arm poses (nothing is drawn).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.neoforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends HumanoidRenderState> {
    public final ModelPart rightArm;
    public final ModelPart leftArm;

    /** Reads the "right_arm" and "left_arm" children of the root. */
    public HumanoidModel(ModelPart root) {
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
    }

    /**
     * How an arm is held. Real Minecraft makes this an extensible enum; here it is a plain class
     * whose extra values EnumProxy builds through the (name, twoHanded, affectsOffhandPose,
     * transformer) constructor.
     */
    public static final class ArmPose {
        private final String name;
        private final boolean twoHanded;
        private final boolean affectsOffhandPose;
        private final IArmPoseTransformer transformer;

        private ArmPose(String name, boolean twoHanded, boolean affectsOffhandPose, IArmPoseTransformer transformer) {
            this.name = name;
            this.twoHanded = twoHanded;
            this.affectsOffhandPose = affectsOffhandPose;
            this.transformer = transformer;
        }

        public String name() {
            return name;
        }

        public boolean isTwoHanded() {
            return twoHanded;
        }

        public boolean affectsOffhandPose() {
            return affectsOffhandPose;
        }

        /** Poses the model's arms for this pose. */
        public <S extends HumanoidRenderState> void applyTransform(HumanoidModel<S> model, S state, HumanoidArm arm) {
            transformer.applyTransform(model, state, arm);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
