// Stand-in for Minecraft's EntityEquipmentPredicate: what a living entity wears and holds, per slot.
package net.minecraft.advancements.criterion;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Covers only the four armour slots; Minecraft's predicate also has mainhand, offhand and body
 * slots.
 */
public record EntityEquipmentPredicate(Optional<ItemPredicate> head, Optional<ItemPredicate> chest,
		Optional<ItemPredicate> legs, Optional<ItemPredicate> feet) {
	public static final Codec<EntityEquipmentPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ItemPredicate.CODEC.optionalFieldOf("head").forGetter(EntityEquipmentPredicate::head),
			ItemPredicate.CODEC.optionalFieldOf("chest").forGetter(EntityEquipmentPredicate::chest),
			ItemPredicate.CODEC.optionalFieldOf("legs").forGetter(EntityEquipmentPredicate::legs),
			ItemPredicate.CODEC.optionalFieldOf("feet").forGetter(EntityEquipmentPredicate::feet)
	).apply(instance, EntityEquipmentPredicate::new));

	public boolean matches(Entity entity) {
		if (!(entity instanceof LivingEntity living)) {
			return false;
		}
		return slot(head, living, EquipmentSlot.HEAD) && slot(chest, living, EquipmentSlot.CHEST)
				&& slot(legs, living, EquipmentSlot.LEGS) && slot(feet, living, EquipmentSlot.FEET);
	}

	private static boolean slot(Optional<ItemPredicate> predicate, LivingEntity entity, EquipmentSlot slot) {
		return predicate.map(p -> p.test(entity.getItemBySlot(slot))).orElse(true);
	}

	public static final class Builder {
		private Optional<ItemPredicate> head = Optional.empty();
		private Optional<ItemPredicate> chest = Optional.empty();
		private Optional<ItemPredicate> legs = Optional.empty();
		private Optional<ItemPredicate> feet = Optional.empty();

		public static Builder equipment() {
			return new Builder();
		}

		public Builder head(ItemPredicate.Builder item) {
			head = Optional.of(item.build());
			return this;
		}

		public Builder chest(ItemPredicate.Builder item) {
			chest = Optional.of(item.build());
			return this;
		}

		public Builder legs(ItemPredicate.Builder item) {
			legs = Optional.of(item.build());
			return this;
		}

		public Builder feet(ItemPredicate.Builder item) {
			feet = Optional.of(item.build());
			return this;
		}

		public EntityEquipmentPredicate build() {
			return new EntityEquipmentPredicate(head, chest, legs, feet);
		}
	}
}
