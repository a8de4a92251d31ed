package com.valtatia.item;

import com.valtatia.entity.ThrownVikingSpear;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * The viking spear. A melee weapon with long reach that can also be thrown like a trident: hold use
 * for at least THROW_THRESHOLD_TICKS and release to throw a {@link ThrownVikingSpear}.
 */
public final class VikingSpearItem extends Item {

	public static final int THROW_THRESHOLD_TICKS = 10;
	public static final float THROW_VELOCITY = 2.5F;

	public VikingSpearItem(Properties properties) {
		super(properties);
	}

	/**
	 * Main-hand attack damage +7 and attack speed -2.9 on the base attack ids, so they replace the
	 * player's base modifiers like any weapon's.
	 */
	public static ItemAttributeModifiers createAttributes() {
		return ItemAttributeModifiers.builder()
			.add(Attributes.ATTACK_DAMAGE,
				new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 7.0, AttributeModifier.Operation.ADD_VALUE),
				EquipmentSlotGroup.MAINHAND)
			.add(Attributes.ATTACK_SPEED,
				new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.9, AttributeModifier.Operation.ADD_VALUE),
				EquipmentSlotGroup.MAINHAND)
			.build();
	}

	/**
	 * A spear one point from breaking cannot be readied, so a throw never breaks it mid-air.
	 */
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (stack.nextDamageWillBreak()) {
			return InteractionResult.FAIL;
		}
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.TRIDENT;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity user) {
		// Very long, so the wind-up lasts until release; held ticks are measured against it.
		return 72000;
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTime) {
		if (!(entity instanceof Player player)) {
			return false;
		}
		// Example: released with remainingTime 71988 gives 12 ticks held, enough for a throw.
		int heldTicks = getUseDuration(stack, entity) - remainingTime;
		if (heldTicks < THROW_THRESHOLD_TICKS || stack.nextDamageWillBreak()) {
			return false;
		}

		if (level instanceof ServerLevel serverLevel) {
			// The throw costs 1 durability before the copy is made, so the thrown spear carries it.
			stack.hurtAndBreak(1, player, player.getUsedItemHand());
			ThrownVikingSpear spear = new ThrownVikingSpear(serverLevel, player, stack.copyWithCount(1));
			spear.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, THROW_VELOCITY, 1.0F);
			if (player.hasInfiniteMaterials()) {
				// A creative throw keeps the spear in hand, so the thrown one cannot be picked up.
				spear.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
			}
			serverLevel.addFreshEntity(spear);
			// Leaves the inventory unless the player has infinite materials.
			stack.consume(1, player);
		}
		player.awardStat(Stats.ITEM_USED.get(this));
		return true;
	}
}
