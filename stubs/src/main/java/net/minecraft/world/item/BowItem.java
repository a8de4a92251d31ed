// Stand-in for Minecraft's BowItem: drawn while used, shoots an arrow on release with power by draw time.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * getUseAnimation is not overridden, so a bow here reports NONE where the game's bow reports BOW.
 * Releasing it also plays no shot sound.
 */
public class BowItem extends ProjectileWeaponItem {
	public BowItem(Properties properties) {
		super(properties);
	}

	public static float getPowerForTime(int ticks) {
		float t = ticks / 20.0F;
		return Math.min((t * t + t * 2.0F) / 3.0F, 1.0F);
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (!(entity instanceof Player player)) {
			return false;
		}
		ItemStack ammo = player.getProjectile(stack);
		if (ammo.isEmpty()) {
			return false;
		}
		float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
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

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (!player.hasInfiniteMaterials() && player.getProjectile(player.getItemInHand(hand)).isEmpty()) {
			return InteractionResult.FAIL;
		}
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}
}
