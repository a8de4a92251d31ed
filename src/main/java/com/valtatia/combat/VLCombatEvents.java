/*
 * Event handlers for combat rules, weapon tooltips and feat awards. The battle axe is kept from
 * attacking and breaking blocks whenever BattleAxeItem.hasBlockedOffhand reports a blocked
 * offhand, and a wind-up already in progress is dropped on the next tick. The bearded axe gets an
 * attack-speed penalty while the offhand holds anything. The per-player tick also drives
 * VLDualWieldStrike's queued follow-up. Kills and real shield blocks are mapped to VLCriteria
 * feats, and weapon tooltips gain a reach line coloured against vanilla reach.
 */
package com.valtatia.combat;

import com.valtatia.ValtaTia;
import com.valtatia.advancement.VLCriteria;
import com.valtatia.advancement.VLFeats;
import com.valtatia.entity.ThrownVikingSpear;
import com.valtatia.item.BattleAxeItem;
import com.valtatia.item.SeaxItem;
import com.valtatia.registry.VLDamageTypes;
import com.valtatia.registry.VLEquipment;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class VLCombatEvents
{
    /** Transient attack-speed penalty while a bearded axe is held with anything in the offhand. */
    private static final Identifier BEARDED_AXE_OFFHAND_PENALTY_ID =
            Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "bearded_axe_offhand_penalty");
    /**
     * One shared modifier keyed by its id. ADD_MULTIPLIED_TOTAL with -0.15 scales the final attack
     * speed by 0.85, so 4.0 becomes 3.4 after all other modifiers.
     */
    private static final AttributeModifier BEARDED_AXE_OFFHAND_PENALTY = new AttributeModifier(
            BEARDED_AXE_OFFHAND_PENALTY_ID, -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    /** Vanilla player melee reach, for comparison in the weapon tooltip. */
    private static final double VANILLA_REACH = 3.0;

    private VLCombatEvents() {}

    /** Append our melee reach to weapon tooltips so the difference vs vanilla's 3.0 is readable. */
    public static void onItemTooltip(ItemTooltipEvent event)
    {
        ItemStack stack = event.getItemStack();
        double reach;
        if (stack.is(VLEquipment.SEAX.get()))
        {
            reach = SeaxItem.MELEE_REACH;
        }
        else if (stack.is(VLEquipment.BATTLE_AXE.get()))
        {
            reach = BattleAxeItem.MELEE_REACH;
        }
        else if (stack.is(VLEquipment.VIKING_SPEAR.get()))
        {
            reach = 4.5;
        }
        else
        {
            return;
        }
        // Reach at or above 3.0 shows green and below it shows red, so 2.5 is red and 3.0 is
        // green. Locale.ROOT formats the value to one decimal with a dot in every player locale.
        ChatFormatting color = reach >= VANILLA_REACH ? ChatFormatting.DARK_GREEN : ChatFormatting.RED;
        event.getToolTip().add(Component.literal(" ")
                .append(Component.translatable("item.valtatia.reach", String.format(Locale.ROOT, "%.1f", reach)))
                .withStyle(color));
    }

    /** A two-handed battle axe can't attack while its offhand is blocked. */
    public static void onAttackEntity(AttackEntityEvent event)
    {
        if (isBattleAxeBlocked(event.getEntity()))
        {
            event.setCanceled(true);
        }
    }

    /** Stop the battle axe digging/breaking with its offhand occupied. */
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event)
    {
        if (isBattleAxeBlocked(event.getEntity()))
        {
            event.setCanceled(true);
        }
    }

    public static void onPlayerTick(PlayerTickEvent.Post event)
    {
        Player player = event.getEntity();

        // Off-hand follow-up strike queued by a seax attack (server side only).
        if (player instanceof ServerPlayer sp)
        {
            // The follow-up countdown advances once per player tick, so its delay is counted in
            // this player's ticks.
            VLDualWieldStrike.tick(sp);
        }
        AttributeInstance speed = player.getAttribute(Attributes.ATTACK_SPEED);
        if (speed != null)
        {
            boolean penalize = player.getMainHandItem().is(VLEquipment.BEARDED_AXE.get())
                    && !player.getOffhandItem().isEmpty();
            if (penalize)
            {
                // The id check stops the same modifier from being added again on every tick while
                // the penalty holds.
                if (speed.getModifier(BEARDED_AXE_OFFHAND_PENALTY_ID) == null)
                {
                    speed.addTransientModifier(BEARDED_AXE_OFFHAND_PENALTY);
                }
            }
            else if (speed.getModifier(BEARDED_AXE_OFFHAND_PENALTY_ID) != null)
            {
                // Removing it as soon as either condition fails restores normal speed within one
                // tick.
                speed.removeModifier(BEARDED_AXE_OFFHAND_PENALTY_ID);
            }
        }

        // Cancel an in-progress battle axe wind-up if the offhand became blocked.
        if (isBattleAxeBlocked(player) && player.isUsingItem() && player.getUseItem().is(VLEquipment.BATTLE_AXE.get()))
        {
            // This is checked every tick, so putting an item into the offhand mid-charge ends the
            // charge on the next tick.
            player.stopUsingItem();
        }
    }

    /**
     * True only with the battle axe in the main hand; what counts as blocked is left to
     * BattleAxeItem.hasBlockedOffhand.
     */
    private static boolean isBattleAxeBlocked(Player player)
    {
        return player.getMainHandItem().is(VLEquipment.BATTLE_AXE.get()) && BattleAxeItem.hasBlockedOffhand(player);
    }

    /**
     * Award weapon kill advancements from {@code LivingDeathEvent}, keyed on the projectile,
     * the damage type or the killer's main-hand item. A dual-seax follow-up kill also
     * counts as a seax kill.
     */
    public static void onLivingDeath(LivingDeathEvent event)
    {
        DamageSource source = event.getSource();
        // Only kills credited to a server player award feats, so mob and environment kills return
        // here.
        if (!(source.getEntity() instanceof ServerPlayer player))
        {
            return;
        }
        Entity direct = source.getDirectEntity();
        // Branch order matters. A thrown spear or arrow is judged by the projectile. The dual-seax
        // damage type is checked before the main-hand test, so a follow-up kill isn't credited to
        // whatever is held. Other projectiles award nothing.
        if (direct instanceof ThrownVikingSpear)
        {
            VLCriteria.award(player, VLFeats.SPEAR_KILL);
        }
        else if (direct instanceof AbstractArrow arrow)
        {
            // Arrows are judged by the bow that fired them rather than the held item, and a null
            // weapon item awards nothing.
            ItemStack firedFrom = arrow.getWeaponItem();
            if (firedFrom != null && firedFrom.is(VLEquipment.VIKING_LONGBOW.get()))
            {
                VLCriteria.award(player, VLFeats.LONGBOW_KILL);
            }
        }
        else if (source.is(VLDamageTypes.DUAL_SEAX))
        {
            VLCriteria.award(player, VLFeats.DUAL_SEAX_KILL);
            VLCriteria.award(player, VLFeats.SEAX_KILL);
        }
        else if (!(direct instanceof Projectile))
        {
            // Melee kills use the item held at the moment of death, and a melee spear kill counts
            // the same as a thrown one.
            ItemStack weapon = player.getMainHandItem();
            if (weapon.is(VLEquipment.SEAX.get()))
            {
                VLCriteria.award(player, VLFeats.SEAX_KILL);
            }
            else if (weapon.is(VLEquipment.BEARDED_AXE.get()))
            {
                VLCriteria.award(player, VLFeats.BEARDED_AXE_KILL);
            }
            else if (weapon.is(VLEquipment.BATTLE_AXE.get()))
            {
                VLCriteria.award(player, VLFeats.BATTLE_AXE_KILL);
            }
            else if (weapon.is(VLEquipment.VIKING_SPEAR.get()))
            {
                VLCriteria.award(player, VLFeats.SPEAR_KILL);
            }
        }
    }

    /** Award the "actually blocked damage with the round shield" advancement — not "has one in hand". */
    public static void onShieldBlock(LivingShieldBlockEvent event)
    {
        // The block must absorb some damage and the item in use must be the round shield, so a
        // zero-damage block or another shield awards nothing.
        if (event.getBlocked() && event.getBlockedDamage() > 0.0F
                && event.getEntity() instanceof ServerPlayer player)
        {
            if (player.getUseItem().is(VLEquipment.ROUND_SHIELD.get()))
            {
                VLCriteria.award(player, VLFeats.SHIELD_BLOCK);
            }
        }
    }
}
