/*
 * Checks the client side of the mod: sign materials, boat model layers, boat and sign renderers,
 * the battle axe's arm pose and the thrown spear's render state. axePlayer gives a fresh player a
 * battle axe in the main hand. pose asks that main-hand stack's client extension for the arm pose
 * of a given hand. arms applies a pose to a bare two-arm model and reads back the rotations. The
 * axe reports a pose only after use has been called on it, so each test starts the use before
 * querying pose.
 */
package com.valtatia.client;

import static net.neoforged.fml.ModLoader.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valtatia.GameTest;
import com.valtatia.client.renderer.ThrownVikingSpearRenderer;
import com.valtatia.entity.ThrownVikingSpear;
import com.valtatia.registry.*;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

class ClientTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;

    /**
     * Always asks the main-hand stack's extension, even for OFF, so the off-hand checks test how
     * the axe answers for the other hand rather than what the off-hand item would report.
     */
    static HumanoidModel.ArmPose pose(ServerPlayer p, InteractionHand hand) {
        ItemStack axe = p.getMainHandItem();
        return IClientItemExtensions.of(axe).getArmPose(p, hand, axe);
    }

    static ServerPlayer axePlayer(ServerLevel level) {
        ServerPlayer p = GameTest.player(level, 0, 64, 0);
        p.setItemInHand(MAIN, new ItemStack(VLEquipment.BATTLE_AXE.get()));
        return p;
    }

    static float[] arms(HumanoidModel.ArmPose pose, float ticks) {
        // The root holds only empty right_arm and left_arm children, since the poses here are
        // checked only through arm rotations.
        var model = new HumanoidModel<>(new ModelPart(Map.of("right_arm", new ModelPart(Map.of()), "left_arm", new ModelPart(Map.of()))));
        var state = new HumanoidRenderState();
        state.ticksUsingItem = ticks;
        pose.applyTransform(model, state, HumanoidArm.RIGHT);
        // The result order is right x, left x, right y, left y. For example, the overhead pose at
        // 0 ticks gives {-2.05, -2.05, -0.22, 0.22}: both arms are raised by the same pitch and
        // the yaws mirror each other.
        return new float[] {model.rightArm.xRot, model.leftArm.xRot, model.rightArm.yRot, model.leftArm.yRot};
    }

    /** sheets, layers, renderers, battle axe pose and spear render state. */
    @Test
    void clientRegistrations() {
        var level = GameTest.newWorld();
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            assertTrue(Sheets.SIGN_MATERIALS.containsKey(f.woodType) && Sheets.HANGING_SIGN_MATERIALS.containsKey(f.woodType));
            // The empty suffix checks the plain boat layer valtatia:boat/<name>, and "_chest"
            // checks valtatia:boat/<name>_chest, both on the "main" layer.
            for (String c : List.of("", "_chest")) {
                assertTrue(layerDefinitions().containsKey(new ModelLayerLocation(Identifier.parse("valtatia:boat/" + f.name + c), "main")));
            }
            for (var t : List.of(VLEntityTypes.BOATS.get(f.name + "_boat"), VLEntityTypes.CHEST_BOATS.get(f.name + "_chest_boat"))) {
                assertInstanceOf(BoatRenderer.class, entityRenderers().get(t.get()));
            }
        }
        assertInstanceOf(StandingSignRenderer.class, blockEntityRenderers().get(VLBlockEntities.SIGN.get()));
        assertInstanceOf(HangingSignRenderer.class, blockEntityRenderers().get(VLBlockEntities.HANGING_SIGN.get()));

        ServerPlayer p = axePlayer(level);
        // Before any use the axe's extension returns null for the main hand.
        assertNull(pose(p, MAIN));
        p.getMainHandItem().use(level, p, MAIN);
        HumanoidModel.ArmPose overhead = pose(p, MAIN);
        assertSame(VLArmPoses.BATTLE_AXE_OVERHEAD.getValue(), overhead);
        // The raise deepens with ticksUsingItem, from -2.05 at 0 ticks to -2.70 at 20. poseRules
        // shows it stays at -2.70 at 40, so 20 ticks is already the cap.
        assertArrayEquals(new float[] {-2.05F, -2.05F, -0.22F, 0.22F}, arms(overhead, 0), 1e-4F);
        assertArrayEquals(new float[] {-2.70F, -2.70F, -0.22F, 0.22F}, arms(overhead, 20), 1e-4F);

        var spear = new ThrownVikingSpear(level, p, new ItemStack(VLEquipment.VIKING_SPEAR.get()));
        // Arguments are shooter, pitch -30, yaw 90, roll 0, speed 2.5 and no inaccuracy, which
        // gives the spear known current rotations.
        spear.shootFromRotation(p, -30, 90, 0, 2.5F, 0);
        // The previous rotations are set so that interpolation at partial tick 0.5 is the
        // midpoint: yRot = (80 + yRot) / 2 = yRot / 2 + 40, and xRot = (-10 + xRot) / 2 = xRot / 2
        // - 5.
        spear.yRotO = 80;
        spear.xRotO = -10;
        var renderer = (ThrownVikingSpearRenderer) entityRenderers().get(VLEntityTypes.THROWN_VIKING_SPEAR.get());
        var state = renderer.createRenderState();
        renderer.extractRenderState(spear, state, 0.5F);
        assertEquals(spear.getYRot() / 2 + 40, state.yRot, 1e-3F);
        assertEquals(spear.getXRot() / 2 - 5, state.xRot, 1e-3F);
        // The item render state's model identity prints as a bracketed list holding the spear's
        // item id.
        assertEquals("[valtatia:viking_spear]", "" + state.item.getModelIdentity());
    }

    /** no pose for the off hand or an off-hand use; -2.70 holds past 20 ticks. */
    @Test
    void poseRules() {
        var level = GameTest.newWorld();
        ServerPlayer p = axePlayer(level);
        p.getMainHandItem().use(level, p, MAIN);
        // The axe is in active use here, yet the query for the off hand still yields null.
        assertNull(pose(p, OFF));
        // The axe's use is stopped before the shield use starts, so the active use moves to the
        // off hand. The main-hand query must then return null even though the axe is still held.
        p.stopUsingItem();
        p.setItemInHand(OFF, new ItemStack(VLEquipment.ROUND_SHIELD.get()));
        p.startUsingItem(OFF);
        assertNull(pose(p, MAIN));
        assertEquals(-2.70F, arms(VLArmPoses.BATTLE_AXE_OVERHEAD.getValue(), 40)[0], 1e-4F);
    }
}
