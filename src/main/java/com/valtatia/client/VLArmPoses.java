package com.valtatia.client;

import com.valtatia.item.BattleAxeItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

/**
 * Custom player arm poses. Each pose is an extra {@link HumanoidModel.ArmPose} constant,
 * declared here as an {@link EnumProxy}.
 */
public final class VLArmPoses
{
    public static final EnumProxy<HumanoidModel.ArmPose> BATTLE_AXE_OVERHEAD =
            new EnumProxy<>(HumanoidModel.ArmPose.class, true, true,
                    (IArmPoseTransformer) VLArmPoses::applyBattleAxeOverhead);

    private VLArmPoses() {}

    /** Both arms raised overhead, swung up as the charge builds to send the axe overhand. */
    private static void applyBattleAxeOverhead(HumanoidModel<?> model, HumanoidRenderState state, HumanoidArm arm)
    {
        // Charge reaches 1 after 20 ticks of use and stays clamped there.
        float charge = Mth.clamp(state.ticksUsingItem / (float) BattleAxeItem.SPECIAL_CHARGE_TICKS, 0.0F, 1.0F);
        // Smoothstep: flat at both ends, e.g. charge 0.25 gives about 0.16 and 0.5 gives 0.5.
        float smoothed = charge * charge * (3.0F - 2.0F * charge);
        // Raise runs from 2.05 to 2.70 radians.
        float raise = 2.05F + smoothed * 0.65F;      // raised ~120°, climbing to ~155° at full charge

        model.rightArm.xRot = -raise;
        model.leftArm.xRot = -raise;
        model.rightArm.yRot = -0.22F;                // held slightly inward toward the head
        model.leftArm.yRot = 0.22F;
        model.rightArm.zRot = 0.3F - smoothed * 0.1F; // relaxes as the arms lift higher
        model.leftArm.zRot = -0.3F + smoothed * 0.1F;
    }
}
