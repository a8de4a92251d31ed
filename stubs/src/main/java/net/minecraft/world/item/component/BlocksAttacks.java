// Stand-in for Minecraft's BlocksAttacks component: what a raised shield blocks and what blocking costs it.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
		ItemDamageFunction itemDamage, Optional<HolderSet<DamageType>> bypassedBy,
		Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound) {

	public float resolveBlockedDamage(DamageSource source, float damage, double angle) {
		// This stub returns zero blocked damage for a bypassing damage type itself, while the
		// game's resolveBlockedDamage has no such check and the bypass test is made before
		// blocking applies.
		if (bypassedBy.map(types -> types.contains(source.typeHolder())).orElse(false)) {
			return 0.0F;
		}
		float blocked = 0.0F;
		for (DamageReduction reduction : damageReductions) {
			blocked += reduction.resolve(source, damage, angle);
		}
		return Math.max(0.0F, Math.min(blocked, damage));
	}

	public int itemDamageFor(float blockedDamage) {
		return itemDamage.apply(blockedDamage);
	}

	public record DamageReduction(float horizontalBlockingAngle, Optional<HolderSet<DamageType>> type,
			float base, float factor) {
		public float resolve(DamageSource source, float damage, double angle) {
			if (angle > Math.toRadians(horizontalBlockingAngle)) {
				return 0.0F;
			}
			if (type.isPresent() && !type.get().contains(source.typeHolder())) {
				return 0.0F;
			}
			return Math.max(0.0F, Math.min(damage, base + factor * damage));
		}
	}

	public record ItemDamageFunction(float threshold, float base, float factor) {
		public int apply(float damage) {
			return damage < threshold ? 0 : (int) Math.floor(base + factor * damage);
		}
	}
}
