package com.valtatia.combat;

import com.valtatia.registry.VLDamageTypes;
import com.valtatia.registry.VLEquipment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Queues a second, off-hand strike a few ticks after a seax main-hand melee attack,
 * so swinging a seax in each hand lands two rapid back-to-back blows.
 *
 * <p>The follow-up deals {@link #OFFHAND_DAMAGE}, modified by the off-hand seax's
 * enchantments, as {@link VLDamageTypes#DUAL_SEAX} damage.
 */
public final class VLDualWieldStrike
{
    public static final float OFFHAND_DAMAGE = 3.5F;

    /** Ticks between the main-hand hit and the off-hand follow-up. */
    private static final int DELAY_TICKS = 4;
    /**
     * 36 is 6 squared, compared against squared distance to avoid a square root.
     */
    private static final double MAX_FOLLOW_UP_DISTANCE_SQR = 36.0; // 6 blocks

    /**
     * At most one pending strike per player, keyed by UUID; a new schedule overwrites the old one.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();

    private VLDualWieldStrike() {}

    /**
     * Target is stored by entity id and looked up again when the strike fires, since it may be
     * gone by then.
     */
    private record Pending(int targetId, int ticksLeft) {}

    /**
     * Queue the off-hand follow-up against the entity just struck, replacing any
     * follow-up still pending for this player.
     */
    public static void schedule(ServerPlayer player, LivingEntity target)
    {
        PENDING.put(player.getUUID(), new Pending(target.getId(), DELAY_TICKS));
    }

    public static void tick(ServerPlayer player)
    {
        Pending pending = PENDING.get(player.getUUID());
        if (pending == null)
        {
            return;
        }
        // With DELAY_TICKS 4 the countdown goes 4, 3, 2, 1 and the strike fires on the fourth tick
        // call.
        if (pending.ticksLeft() > 1)
        {
            PENDING.put(player.getUUID(), new Pending(pending.targetId(), pending.ticksLeft() - 1));
            return;
        }
        // Removed before any check, so a follow-up that fails a condition is dropped, not retried.
        PENDING.remove(player.getUUID());
        if (!(player.level() instanceof ServerLevel level))
        {
            return;
        }
        ItemStack offHand = player.getOffhandItem();
        if (!offHand.is(VLEquipment.SEAX.get()))
        {
            return; // no seax left in the offhand
        }
        Entity entity = level.getEntity(pending.targetId());
        if (!(entity instanceof LivingEntity target) || !target.isAlive() || target == player
                || target.distanceToSqr(player) > MAX_FOLLOW_UP_DISTANCE_SQR)
        {
            return;
        }

        // Swing the off hand before dealing damage, as vanilla does.
        player.swing(InteractionHand.OFF_HAND, true);

        // Fresh damage source per hit, typed so the kill counts as a dual-seax kill.
        DamageSource source = level.damageSources().source(VLDamageTypes.DUAL_SEAX, player);
        float damage = EnchantmentHelper.modifyDamage(level, offHand, target, source, OFFHAND_DAMAGE);
        target.invulnerableTime = 0; // clear the invulnerability frames left by the main-hand hit
        // A rejected hit skips enchantment effects, durability loss and the sound.
        if (!target.hurtServer(level, source, damage))
        {
            return;
        }
        EnchantmentHelper.doPostAttackEffectsWithItemSource(level, target, source, offHand);
        offHand.hurtAndBreak(1, player, EquipmentSlot.OFFHAND);
        // Sweep sound for the follow-up.
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.7F, 1.25F);
    }
}
