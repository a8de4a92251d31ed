// Stand-in for NeoForge's LivingShieldBlockEvent: posted when a blocking entity's raised item meets a hit.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingShieldBlockEvent extends LivingEvent {
	private final float blockedDamage;
	private final boolean blocked;

	public LivingShieldBlockEvent(LivingEntity blocker, float blockedDamage, boolean blocked) {
		super(blocker);
		this.blockedDamage = blockedDamage;
		this.blocked = blocked;
	}

	public float getBlockedDamage() {
		return blockedDamage;
	}

	public boolean getBlocked() {
		return blocked;
	}
}
