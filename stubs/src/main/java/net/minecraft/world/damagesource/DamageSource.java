// Stand-in for Minecraft's DamageSource: a damage type with the entity that dealt it and the one that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Cannot hold a fixed position or test a tag, unlike Minecraft's DamageSource, so
 * getSourcePosition comes only from the direct entity.
 */
public class DamageSource {
	private final Holder<DamageType> type;
	private final @Nullable Entity directEntity;
	private final @Nullable Entity causingEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public @Nullable Entity getEntity() {
		return causingEntity;
	}

	public @Nullable Entity getDirectEntity() {
		return directEntity;
	}

	public @Nullable Vec3 getSourcePosition() {
		return directEntity != null ? directEntity.position() : null;
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}
}
