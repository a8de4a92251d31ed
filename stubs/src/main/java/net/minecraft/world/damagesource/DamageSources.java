// Stand-in for Minecraft's DamageSources: makes damage sources from the world's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

public class DamageSources {
	private final HolderGetter<DamageType> damageTypes;

	public DamageSources(HolderLookup.Provider registries) {
		this(registries.lookupOrThrow(Registries.DAMAGE_TYPE));
	}

	public DamageSources(HolderGetter<DamageType> damageTypes) {
		this.damageTypes = damageTypes;
	}

	private Holder<DamageType> type(ResourceKey<DamageType> key) {
		return damageTypes.getOrThrow(key);
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
		return new DamageSource(type(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		return new DamageSource(type(key), directEntity, causingEntity);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
		return source(DamageTypes.ARROW, arrow, owner);
	}

	public DamageSource trident(Entity trident, @Nullable Entity owner) {
		return source(DamageTypes.TRIDENT, trident, owner);
	}
}
