/*
 * Tests the melee kit on the server: the battle axe slam and its limits, the dual-seax delayed
 * follow-up, the bearded axe's off-hand speed penalty, the round shield's block feat, reach
 * tooltips and kill feats. zombie spawns a 100-max-health target on the +z axis, so its z is its
 * distance from the player at the origin. hold sets both hands, and damage reads the player's
 * current attack damage attribute. Many checks compare against values captured earlier in the same
 * test, such as a first hit's resulting health or the base attack speed.
 */
package com.valtatia.combat;

import static com.valtatia.GameTest.granted;
import static com.valtatia.GameTest.useFor;
import static org.junit.jupiter.api.Assertions.*;

import com.valtatia.GameTest;
import com.valtatia.registry.VLEquipment;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    private final ServerLevel level = GameTest.newWorld();
    private final ServerPlayer player = GameTest.player(level, 0, 64, 0);

    private Zombie zombie(double z, double health) {
        Zombie zombie = new Zombie(level);
        // The maximum is raised before setHealth because setHealth clamps to the maximum health.
        // Without this, a health of 100 would fall back to the zombie's default maximum.
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        zombie.setHealth((float) health);
        zombie.setPos(0, 64, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private ItemStack hold(Item main, Item off) {
        // The off hand is set before the main hand. A null off item means an empty off hand.
        player.setItemInHand(InteractionHand.OFF_HAND, off == null ? ItemStack.EMPTY : new ItemStack(off));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(main));
        return player.getMainHandItem();
    }

    private double damage() {
        return player.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** a 25-tick slam hits for twice the attack damage, knocks back, 60-tick cooldown, 2 durability; a slam kill grants the feat. */
    @Test
    void battleAxeSlam() {
        ItemStack axe = hold(VLEquipment.BATTLE_AXE.get(), null);
        Zombie zombie = zombie(3, 100);
        // Captured before the slam with the axe already held. The expected health after the slam
        // is 100 - 2 × attack damage.
        double slam = 2 * damage();
        useFor(level, player, 25);
        assertEquals(100 - slam, zombie.getHealth(), 1e-4);
        // A z velocity above 1 shows the slam pushed the zombie away from the player.
        assertTrue(zombie.getDeltaMovement().z > 1);
        assertEquals(2, axe.getDamageValue());
        // The 60-tick cooldown counts from the end of the 25-tick use: it still holds after 59
        // further ticks and is gone after the 60th.
        tick(59);
        assertTrue(player.getCooldowns().isOnCooldown(axe));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(axe));
        // The cooldown has just ended, so this second slam fires and kills the 1-health zombie,
        // granting slam_kill.
        zombie.setHealth(1);
        useFor(level, player, 25);
        assertTrue(zombie.isDeadOrDying());
        assertTrue(granted(player, "overhead_strike", "slam_kill"));
    }

    /** 10 ticks do nothing; a busy off hand fails use, cancels attacks and block clicks, stops a wind-up; a miss costs 1. */
    @Test
    void battleAxeRules() {
        ItemStack axe = hold(VLEquipment.BATTLE_AXE.get(), null);
        Zombie zombie = zombie(3, 100);
        // A 10-tick use ends too early to slam: no damage, no durability loss and no cooldown.
        useFor(level, player, 10);
        assertEquals(100, zombie.getHealth());
        assertEquals(0, axe.getDamageValue());
        assertFalse(player.getCooldowns().isOnCooldown(axe));
        // With a stick in the off hand, use returns FAIL, a melee attack leaves the zombie at 100,
        // and breaking stone fails with the block unchanged.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STICK));
        assertEquals(InteractionResult.FAIL, axe.use(level, player, InteractionHand.MAIN_HAND));
        player.attack(zombie);
        assertEquals(100, zombie.getHealth());
        BlockPos stone = new BlockPos(0, 70, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        assertFalse(player.gameMode.destroyBlock(stone));
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // The wind-up starts with an empty off hand. Filling the off hand two ticks in makes the
        // next tick end the use.
        axe.use(level, player, InteractionHand.MAIN_HAND);
        tick(2);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STICK));
        level.tick();
        assertFalse(player.isUsingItem());
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // At z = 8 the slam finds no target, yet it still costs 1 durability and starts the
        // cooldown.
        zombie.setPos(0, 64, 8);
        useFor(level, player, 25);
        assertEquals(1, axe.getDamageValue());
        assertTrue(player.getCooldowns().isOnCooldown(axe));
    }

    /** with two seaxes the target takes 3.5 four ticks after a hit and the off hand loses 1; a follow-up kill grants two_blades and seax_kill. */
    @Test
    void dualSeaxFollowUp() {
        // The off-hand stack is kept so its durability can be read after the follow-up.
        ItemStack off = new ItemStack(VLEquipment.SEAX.get());
        hold(VLEquipment.SEAX.get(), null);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        Zombie zombie = zombie(2, 100);
        player.attack(zombie);
        float hit = zombie.getHealth();
        // The follow-up arrives on the fourth tick after the hit: unchanged after 3 ticks, 3.5
        // lower after the 4th, and the off-hand seax takes 1 damage.
        tick(3);
        assertEquals(hit, zombie.getHealth());
        level.tick();
        assertEquals(hit - 3.5, zombie.getHealth(), 1e-4);
        assertEquals(1, off.getDamageValue());
        // The health is set to attack damage + 2, so the main hit alone is meant to leave it alive
        // and the 3.5 follow-up finishes it. That one kill grants both offhand_kill and the seax
        // criterion.
        Zombie next = zombie(2, damage() + 2);
        player.attack(next);
        tick(4);
        assertTrue(next.isDeadOrDying());
        assertTrue(granted(player, "two_blades", "offhand_kill"));
        assertTrue(granted(player, "master_at_arms", "seax"));
    }

    /** no follow-up with one seax, on a dead target or one beyond 6 blocks (at 6 it lands). */
    @Test
    void seaxFollowUpRules() {
        hold(VLEquipment.SEAX.get(), null);
        Zombie single = zombie(2, 100);
        player.attack(single);
        // This first hit's resulting health is reused below as the expected health of targets hit
        // the same way that get no follow-up.
        float hit = single.getHealth();
        tick(4);
        assertEquals(hit, single.getHealth());
        ItemStack off = new ItemStack(VLEquipment.SEAX.get());
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        // A 1-health target dies to the main hit, so no follow-up should land. This is checked
        // together with the far case through the off hand's damage staying 0.
        player.attack(zombie(2, 1));
        tick(4);
        Zombie far = zombie(2, 100);
        player.attack(far);
        // Moving the target to 6.5 after the hit puts it past the follow-up range. At exactly 6 in
        // the next case the 3.5 still lands.
        far.setPos(0, 64, 6.5);
        tick(4);
        assertEquals(hit, far.getHealth());
        assertEquals(0, off.getDamageValue());
        Zombie edge = zombie(2, 100);
        player.attack(edge);
        edge.setPos(0, 64, 6);
        tick(4);
        assertEquals(hit - 3.5, edge.getHealth(), 1e-4);
    }

    /** a bearded axe with a busy off hand swings at 0.85 speed from the next tick; the penalty leaves with the off item or the axe. */
    @Test
    void beardedAxeOffHandPenalty() {
        hold(VLEquipment.BEARDED_AXE.get(), null);
        // One tick with the axe held sets the base speed before the off hand is filled.
        level.tick();
        double speed = player.getAttributeValue(Attributes.ATTACK_SPEED);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STICK));
        // The 0.85 factor shows up after one level tick, and it is gone a tick after the off hand
        // empties.
        level.tick();
        assertEquals(speed * 0.85, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        level.tick();
        assertEquals(speed, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        hold(VLEquipment.BEARDED_AXE.get(), Items.STICK);
        level.tick();
        // Swapping the axe for a seax while the stick stays must also drop the penalty. 2.8 is the
        // plain speed expected with the seax.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VLEquipment.SEAX.get()));
        level.tick();
        assertEquals(2.8, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    /** blocking a damaging hit with the raised round shield grants shieldwall; a merely held shield or a zero-damage block does not. */
    @Test
    void roundShieldBlock() {
        ItemStack shield = new ItemStack(VLEquipment.ROUND_SHIELD.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, shield);
        DamageSource hit = level.damageSources().mobAttack(zombie(2, 100));
        // A shield that is only held does not count: this 4-damage hit grants nothing.
        player.hurtServer(level, hit, 4);
        assertFalse(granted(player, "shieldwall", "blocked"));
        shield.use(level, player, InteractionHand.MAIN_HAND);
        // After use and 5 ticks the shield is raised. A 0-damage hit still grants nothing, and a
        // 4-damage hit grants blocked.
        tick(5);
        player.hurtServer(level, hit, 0);
        assertFalse(granted(player, "shieldwall", "blocked"));
        player.hurtServer(level, hit, 4);
        assertTrue(granted(player, "shieldwall", "blocked"));
    }

    private List<Component> tooltip(Item item) {
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL);
    }

    private static Component reach(String value, ChatFormatting color) {
        // Builds a reach line as a space followed by the translated reach text with the value, all
        // in the given color. The checks rely on component equality with the lines the tooltips
        // produce.
        return Component.literal(" ").append(Component.translatable("item.valtatia.reach", value)).withStyle(color);
    }

    /** reach lines for seax (red), battle axe and spear (dark green), none for others; the battle axe's own lines. */
    @Test
    void reachTooltips() {
        assertTrue(tooltip(VLEquipment.SEAX.get()).contains(reach("2.7", ChatFormatting.RED)));
        assertEquals(List.of(Component.translatable("item.valtatia.battle_axe.two_handed").withStyle(ChatFormatting.GRAY),
                Component.translatable("item.valtatia.battle_axe.special").withStyle(ChatFormatting.DARK_GREEN),
                reach("3.4", ChatFormatting.DARK_GREEN)), tooltip(VLEquipment.BATTLE_AXE.get()).subList(1, 4));
        assertTrue(tooltip(VLEquipment.VIKING_SPEAR.get()).contains(reach("4.5", ChatFormatting.DARK_GREEN)));
        // The bearded axe's tooltip has only its name line.
        assertEquals(1, tooltip(VLEquipment.BEARDED_AXE.get()).size());
    }

    /** kills with seax, bearded axe, battle axe, spear and the longbow grant master_at_arms; a mob's kill grants nothing. */
    @Test
    void killFeats() {
        hold(VLEquipment.SEAX.get(), null);
        // The zombie is killed by another zombie's attack while the player holds a seax, so no
        // criterion is granted.
        zombie(2, 1).hurtServer(level, level.damageSources().mobAttack(new Zombie(level)), 5);
        assertFalse(granted(player, "master_at_arms", "seax"));
        List<Item> weapons = List.of(VLEquipment.SEAX.get(), VLEquipment.BEARDED_AXE.get(),
                VLEquipment.BATTLE_AXE.get(), VLEquipment.VIKING_SPEAR.get());
        List<String> criteria = List.of("seax", "bearded_axe", "battle_axe", "viking_spear");
        // Each weapon kills a fresh 1-health zombie with a single melee attack. The criterion name
        // is passed as the failure message.
        for (int i = 0; i < 4; i++) {
            hold(weapons.get(i), null);
            player.attack(zombie(2, 1));
            assertTrue(granted(player, "master_at_arms", criteria.get(i)), criteria.get(i));
        }
        hold(VLEquipment.VIKING_LONGBOW.get(), null);
        player.getInventory().add(new ItemStack(Items.ARROW));
        // Five blocks out so the 30-tick arrow flies and lands within the 3 ticks that follow.
        zombie(5, 1);
        useFor(level, player, 30);
        tick(3);
        assertTrue(granted(player, "master_at_arms", "viking_longbow"));
    }
}
