/*
 * Tests the viking spear's throw and the longbow's shot on the server, in a fresh world with a
 * player at (0, 64, 0). zombie places a target 5 blocks away along +z, the axis the projectile
 * velocities are checked on. useFor holds the item in use, and the test reads what it produced:
 * the projectiles found by all, the stack damage values, the target's health after a few tick
 * calls, and the feat criteria reported by granted. Each test builds its own level and player
 * through the instance fields.
 */
package com.valtatia.combat;

import static com.valtatia.GameTest.granted;
import static com.valtatia.GameTest.useFor;
import static org.junit.jupiter.api.Assertions.*;

import com.valtatia.GameTest;
import com.valtatia.entity.ThrownVikingSpear;
import com.valtatia.registry.VLEquipment;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class SpearAndBowTest {
    private final ServerLevel level = GameTest.newWorld();
    private final ServerPlayer player = GameTest.player(level, 0, 64, 0);

    private Zombie zombie(float health) {
        Zombie zombie = new Zombie(level);
        // Five blocks along +z from the player. A spear at about 2.5 blocks per tick reaches it
        // within the 3 ticks the tests wait.
        zombie.setPos(0, 64, 5);
        zombie.setHealth(health);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /**
     * Scans every entity in the level and keeps only instances of the given type, cast to it, so
     * subclasses are included.
     */
    private <T> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** thrown after 12 ticks from the eyes, the hand empties, the target loses 8; a thrown kill grants spear_kill; 5 ticks throw nothing. */
    @Test
    void throwTheSpear() {
        Zombie zombie = zombie(20);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VLEquipment.VIKING_SPEAR.get()));
        // A 5-tick use is below the throw threshold: no spear exists and the held spear takes no
        // durability loss.
        useFor(level, player, 5);
        assertTrue(all(ThrownVikingSpear.class).isEmpty());
        assertEquals(0, player.getMainHandItem().getDamageValue());
        // The 12-tick use throws. The spear starts within 0.2 of eye height and moves about 2.5
        // per tick along z. The thrown copy carries 1 point of damage while the hand is left
        // empty.
        useFor(level, player, 12);
        ThrownVikingSpear spear = all(ThrownVikingSpear.class).get(0);
        assertEquals(player.getEyeY(), spear.getY(), 0.2);
        assertEquals(2.5, spear.getDeltaMovement().z, 0.1);
        assertEquals(1, spear.getPickupItemStackOrigin().getDamageValue());
        assertTrue(player.getMainHandItem().isEmpty());
        // Three ticks of flight cover the 5 blocks. The zombie goes from 20 to 12, an 8-point hit,
        // and it survives, so the kill criterion stays ungranted.
        tick(3);
        assertEquals(12, zombie.getHealth(), 1e-4);
        assertFalse(granted(player, "master_at_arms", "viking_spear"));
        // At 8 health the same 8-point throw kills, which is what grants viking_spear under
        // master_at_arms.
        zombie.setHealth(8);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VLEquipment.VIKING_SPEAR.get()));
        useFor(level, player, 12);
        tick(3);
        assertTrue(zombie.isDeadOrDying());
        assertTrue(granted(player, "master_at_arms", "viking_spear"));
    }

    /** a spear one point from breaking cannot be readied; a creative throw keeps the spear in hand. */
    @Test
    void spearThrowRules() {
        ItemStack worn = new ItemStack(VLEquipment.VIKING_SPEAR.get());
        // A damage value of max - 1 leaves one point before the spear breaks. Use then returns
        // FAIL and nothing is thrown.
        worn.setDamageValue(worn.getMaxDamage() - 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, worn);
        assertEquals(InteractionResult.FAIL, useFor(level, player, 12));
        assertTrue(all(ThrownVikingSpear.class).isEmpty());
        // With instabuild set, the thrown spear is CREATIVE_ONLY for pickup, and the hand keeps an
        // undamaged spear.
        player.getAbilities().instabuild = true;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VLEquipment.VIKING_SPEAR.get()));
        useFor(level, player, 12);
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, all(ThrownVikingSpear.class).get(0).pickup);
        assertTrue(player.getMainHandItem().is(VLEquipment.VIKING_SPEAR.get()));
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    /** drawn 30 ticks full power, 20 ticks less, 4 ticks no shot; a longbow arrow kill grants longbow_kill. */
    @Test
    void shootTheLongbow() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VLEquipment.VIKING_LONGBOW.get()));
        player.getInventory().add(new ItemStack(Items.ARROW, 3));
        // A 4-tick draw fires no arrow. A 20-tick draw fires one slower than 2.0, and a 30-tick
        // draw fires one at about 3.0.
        useFor(level, player, 4);
        assertTrue(all(AbstractArrow.class).isEmpty());
        useFor(level, player, 20);
        AbstractArrow weak = all(AbstractArrow.class).get(0);
        assertTrue(weak.getDeltaMovement().length() < 2.0);
        // The weak arrow is discarded so that get(0) after the next draw finds the new arrow.
        weak.discard();
        // One health point lets the full-power arrow kill it, which grants the longbow criterion.
        Zombie zombie = zombie(1);
        useFor(level, player, 30);
        AbstractArrow arrow = all(AbstractArrow.class).get(0);
        assertEquals(3.0, arrow.getDeltaMovement().length(), 0.1);
        tick(3);
        assertTrue(zombie.isDeadOrDying());
        assertTrue(granted(player, "master_at_arms", "viking_longbow"));
    }
}
