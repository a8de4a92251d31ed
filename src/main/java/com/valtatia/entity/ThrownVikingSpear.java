package com.valtatia.entity;

import com.valtatia.registry.VLEntityTypes;
import com.valtatia.registry.VLEquipment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * A thrown viking spear. It flies like a trident: the first living entity in its path takes
 * {@link #THROWN_DAMAGE} once, then the spear falls back and lies until it is picked up as the
 * stack that was thrown.
 */
public final class ThrownVikingSpear extends AbstractArrow {

	public static final float THROWN_DAMAGE = 8.0F;

	/** Set on the first hit, so a falling spear never strikes twice. */
	private boolean dealtDamage;

	public ThrownVikingSpear(EntityType<? extends ThrownVikingSpear> type, Level level) {
		super(type, level);
	}

	/**
	 * Starts at the thrower's eyes and carries {@code stack}, a one-count copy of the thrown spear.
	 */
	public ThrownVikingSpear(Level level, LivingEntity owner, ItemStack stack) {
		super(VLEntityTypes.THROWN_VIKING_SPEAR.get(), owner, level, stack, null);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(VLEquipment.VIKING_SPEAR.get());
	}

	/** The spear is its own weapon, so its enchantments apply to the throw. */
	@Override
	public ItemStack getWeaponItem() {
		return getPickupItemStackOrigin();
	}

	@Override
	protected @Nullable EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
		return dealtDamage ? null : super.findHitEntity(from, to);
	}

	/**
	 * Trident damage whose direct entity is the spear and whose causing entity is the thrower (the
	 * spear itself when nobody threw it). The spear then bounces back and drops.
	 */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		Entity owner = getOwner();
		DamageSource source = damageSources().trident(this, owner == null ? this : owner);
		dealtDamage = true;
		if (level() instanceof ServerLevel serverLevel) {
			ItemStack weapon = getWeaponItem();
			float damage = EnchantmentHelper.modifyDamage(serverLevel, weapon, target, source, THROWN_DAMAGE);
			if (target.hurtServer(serverLevel, source, damage) && target instanceof LivingEntity) {
				EnchantmentHelper.doPostAttackEffectsWithItemSource(serverLevel, target, source, weapon);
			}
		}
		setDeltaMovement(getDeltaMovement().multiply(-0.01, -0.1, -0.01));
	}
}
