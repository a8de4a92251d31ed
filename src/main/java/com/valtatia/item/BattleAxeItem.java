/*
 * Two-handed battle axe with a charged right-click slam, blocked whenever the offhand holds
 * anything. The NeoForge hooks onLeftClickEntity and onEntitySwing return true to cancel melee
 * hits and swings while the offhand is occupied. use starts an open-ended use. releaseUsing turns
 * the held time into a slam once it lasts at least the charge threshold. On the server,
 * findSlamTarget picks the nearest living entity ahead of the player. That entity takes boosted
 * damage with enchantment effects, knockback and particles, and durability is charged.
 */
package com.valtatia.item;

import com.valtatia.advancement.VLCriteria;
import com.valtatia.advancement.VLFeats;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class BattleAxeItem extends AxeItem {

	/**
	 * At 20 ticks per second the slam needs one second of charge and then locks the item for three
	 * seconds.
	 */
	public static final int SPECIAL_CHARGE_TICKS = 20;
	public static final int SPECIAL_COOLDOWN_TICKS = 60;
	/**
	 * Multiplies the player's ATTACK_DAMAGE attribute before enchantments; an attribute of 9 gives
	 * 18.
	 */
	public static final float SPECIAL_DAMAGE_MULTIPLIER = 2.0F;

	/**
	 * Length of the look ray used to search for a slam target; the search box is widened 1 block
	 * on every side afterwards.
	 */
	private static final double SPECIAL_REACH = 4.5;
	public static final double MELEE_REACH = 3.4;

	public BattleAxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
		super(material, attackDamage, attackSpeed, properties);
	}

	/**
	 * Any non-empty offhand counts, including a shield or a second battle axe.
	 */
	public static boolean hasBlockedOffhand(Player player) {
		return !player.getOffhandItem().isEmpty();
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
		return hasBlockedOffhand(player);
	}

	@Override
	public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
		// Only main-hand swings by players are cancelled; mobs and offhand swings are left alone.
		return hand == InteractionHand.MAIN_HAND && entity instanceof Player player && hasBlockedOffhand(player);
	}

	@Override
	public void appendHoverText(
		ItemStack stack,
		Item.TooltipContext context,
		TooltipDisplay display,
		Consumer<Component> tooltip,
		TooltipFlag flag
	) {
		tooltip.accept(Component.translatable("item.valtatia.battle_axe.two_handed").withStyle(ChatFormatting.GRAY));
		tooltip.accept(Component.translatable("item.valtatia.battle_axe.special").withStyle(ChatFormatting.DARK_GREEN));
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// Fails for offhand use, an occupied offhand or an active cooldown; otherwise starting use
		// lets releaseUsing later receive the remaining time.
		if (hand != InteractionHand.MAIN_HAND || hasBlockedOffhand(player) || player.getCooldowns().isOnCooldown(stack)) {
			return InteractionResult.FAIL;
		}
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// Returns PASS instead of the inherited AxeItem block action, so clicking a block does not
		// strip or scrape it and the click falls through to use.
		return InteractionResult.PASS;
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity user) {
		// Large duration keeps the use from ending on its own; held time is measured against this
		// value.
		return 72000;
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTime) {
		if (!(entity instanceof Player player) || hasBlockedOffhand(player) || player.getCooldowns().isOnCooldown(stack)) {
			return false;
		}

		// Released with remainingTime 71985 gives 15 ticks, too short; 71975 gives 25 ticks and
		// slams.
		int heldTicks = getUseDuration(stack, entity) - remainingTime;
		if (heldTicks < SPECIAL_CHARGE_TICKS) {
			return false;
		}

		// Cooldown, stat and swing happen before the server-only hit and regardless of a target,
		// so a missed slam still costs the cooldown and 1 durability.
		player.getCooldowns().addCooldown(stack, SPECIAL_COOLDOWN_TICKS);
		player.awardStat(Stats.ITEM_USED.get(this));
		player.swing(InteractionHand.MAIN_HAND, true);

		if (level instanceof ServerLevel serverLevel) {
			LivingEntity target = findSlamTarget(serverLevel, player);
			boolean struckTarget = false;
			if (target != null) {
				DamageSource source = player.damageSources().playerAttack(player);
				float baseDamage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE) * SPECIAL_DAMAGE_MULTIPLIER;
				float modifiedDamage = EnchantmentHelper.modifyDamage(serverLevel, stack, target, source, baseDamage);
				// Clearing invulnerableTime lets the slam land on a target that was hit moments
				// before by normal attacks.
				target.invulnerableTime = 0;
				// If hurtServer returns false, no knockback, particles or feat follow and
				// durability cost stays at 1.
				struckTarget = target.hurtServer(serverLevel, source, modifiedDamage);
				if (struckTarget) {
					EnchantmentHelper.doPostAttackEffectsWithItemSource(serverLevel, target, source, stack);
					// Passing player minus target position pushes the target away from the player.
					target.knockback(1.15, player.getX() - target.getX(), player.getZ() - target.getZ());
					serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY(0.55), target.getZ(), 3, 0.25, 0.15, 0.25, 0.0);
					if (target.isDeadOrDying()) {
						VLCriteria.award(player, VLFeats.BATTLE_AXE_SLAM_KILL);
					}
				}
			}

			// 2 durability on a landed hit, 1 on a miss; the sound and pitch follow the same
			// outcome.
			stack.hurtAndBreak(struckTarget ? 2 : 1, player, InteractionHand.MAIN_HAND);
			serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), struckTarget ? SoundEvents.PLAYER_ATTACK_CRIT : SoundEvents.PLAYER_ATTACK_NODAMAGE, SoundSource.PLAYERS, 1.25F, struckTarget ? 0.7F : 0.82F);
		}
		// True whenever the charge was long enough, on both client and server.
		return true;
	}

	/**
	 * Picks the candidate with the smallest squared distance from the eye to the entity's
	 * position; returns null when the box holds no living, pickable, non-spectator entity besides
	 * the player.
	 */
	private static LivingEntity findSlamTarget(ServerLevel level, Player player) {
		Vec3 eye = player.getEyePosition();
		Vec3 reach = player.getViewVector(1.0F).scale(SPECIAL_REACH);
		// The box is axis-aligned around the eye-to-tip segment. Looking straight along x it spans
		// 6.5 blocks in x and 2 blocks in y and z.
		AABB search = new AABB(eye, eye.add(reach)).inflate(1.0);
		List<Entity> candidates = level.getEntities(player, search, entity -> entity != player && entity.isAlive() && entity.isPickable() && !entity.isSpectator() && entity instanceof LivingEntity);
		LivingEntity best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Entity candidate : candidates) {
			// Squared distance keeps the same ordering as true distance without a square root.
			double distance = candidate.distanceToSqr(eye);
			if (distance < bestDistance) {
				bestDistance = distance;
				best = (LivingEntity) candidate;
			}
		}
		return best;
	}
}
