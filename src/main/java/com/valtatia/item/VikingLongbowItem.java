package com.valtatia.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The viking longbow. It shoots as the vanilla bow does, but takes DRAW_TICKS instead of 20 to
 * reach full power, and its arrows carry it as their weapon item.
 */
public final class VikingLongbowItem extends BowItem {

	public static final int DRAW_TICKS = 30;

	public VikingLongbowItem(Properties properties) {
		super(properties);
	}

	/**
	 * The vanilla bow curve on ticks / 30: (t² + 2t) / 3, capped at 1. Example: 30 ticks gives 1.0,
	 * 20 ticks gives about 0.59.
	 */
	public static float getPowerForDrawTicks(int ticks) {
		float t = ticks / (float) DRAW_TICKS;
		return Math.min((t * t + t * 2.0F) / 3.0F, 1.0F);
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTime) {
		if (!(entity instanceof Player player)) {
			return false;
		}
		ItemStack ammo = player.getProjectile(stack);
		if (ammo.isEmpty()) {
			return false;
		}
		float power = getPowerForDrawTicks(getUseDuration(stack, entity) - remainingTime);
		// Below 0.1 power the bow is let go without a shot, as with the vanilla bow.
		if (power < 0.1F) {
			return false;
		}
		List<ItemStack> projectiles = draw(stack, ammo, player);
		if (level instanceof ServerLevel serverLevel && !projectiles.isEmpty()) {
			shoot(serverLevel, player, player.getUsedItemHand(), stack, projectiles, power * 3.0F, 1.0F,
				power == 1.0F, null);
		}
		player.awardStat(Stats.ITEM_USED.get(this));
		return true;
	}
}
