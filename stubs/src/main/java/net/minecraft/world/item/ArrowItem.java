// Stand-in for Minecraft's ArrowItem: ammunition that a bow turns into a flying arrow.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ArrowItem extends Item {
	public ArrowItem(Properties properties) {
		super(properties);
	}

	public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
		return new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
	}
}
