// Stand-in for Minecraft's ProjectileWeaponItem: a weapon that takes ammunition and shoots it as arrows.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

public abstract class ProjectileWeaponItem extends Item {
	protected ProjectileWeaponItem(Properties properties) {
		super(properties);
	}

	protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
		if (ammo.isEmpty()) {
			return List.of();
		}
		boolean infinite = shooter instanceof Player player && player.hasInfiniteMaterials();
		// There is always exactly one projectile here. The game also draws extra copies for
		// Multishot and leaves the ammo untouched under Infinity.
		return List.of(infinite ? ammo.copyWithCount(1) : ammo.split(1));
	}

	protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon,
			List<ItemStack> projectiles, float velocity, float inaccuracy, boolean critical,
			@Nullable LivingEntity target) {
		for (ItemStack ammo : projectiles) {
			if (ammo.isEmpty()) {
				continue;
			}
			AbstractArrow arrow = createProjectile(level, shooter, weapon, ammo, critical);
			arrow.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot(), 0.0F, velocity, inaccuracy);
			level.addFreshEntity(arrow);
			weapon.hurtAndBreak(1, shooter, hand.asEquipmentSlot());
			if (weapon.isEmpty()) {
				break;
			}
		}
	}

	protected AbstractArrow createProjectile(ServerLevel level, LivingEntity shooter, ItemStack weapon, ItemStack ammo,
			boolean critical) {
		ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
		AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
		if (critical) {
			arrow.setCritArrow(true);
		}
		return arrow;
	}
}
