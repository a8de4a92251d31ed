// Stand-in for Minecraft's EntityPredicate: matches an entity by where it is and what it wears.
package net.minecraft.advancements.criterion;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.entity.Entity;

/**
 * Checks only location and equipment; Minecraft's EntityPredicate also tests entity type,
 * distance, effects, flags, nbt, vehicle and more.
 */
public record EntityPredicate(Optional<LocationPredicate> location, Optional<EntityEquipmentPredicate> equipment) {
	public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			LocationPredicate.CODEC.optionalFieldOf("location").forGetter(EntityPredicate::location),
			EntityEquipmentPredicate.CODEC.optionalFieldOf("equipment").forGetter(EntityPredicate::equipment)
	).apply(instance, EntityPredicate::new));

	public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC =
			CODEC.xmap(ContextAwarePredicate::new, ContextAwarePredicate::entity);

	public boolean matches(Entity entity) {
		return location.map(l -> l.matches(entity.level(), entity.getX(), entity.getY(), entity.getZ())).orElse(true)
				&& equipment.map(e -> e.matches(entity)).orElse(true);
	}

	public static final class Builder {
		private Optional<LocationPredicate> location = Optional.empty();
		private Optional<EntityEquipmentPredicate> equipment = Optional.empty();

		public static Builder entity() {
			return new Builder();
		}

		public Builder located(LocationPredicate.Builder location) {
			this.location = Optional.of(location.build());
			return this;
		}

		public Builder equipment(EntityEquipmentPredicate.Builder equipment) {
			this.equipment = Optional.of(equipment.build());
			return this;
		}

		public EntityPredicate build() {
			return new EntityPredicate(location, equipment);
		}
	}
}
