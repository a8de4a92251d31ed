package com.valtatia.item;

import com.valtatia.combat.VLDualWieldStrike;
import com.valtatia.registry.VLEquipment;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The seax. While a seax is held in both hands, each hit schedules a follow-up strike on
 * the same target through {@link VLDualWieldStrike}.
 */
public final class SeaxItem extends Item {

public static final double MELEE_REACH = 2.7;

public SeaxItem(Properties properties) {
	super(properties);
}

/**
 * True only when both the main hand and the off hand hold a seax.
 */
public static boolean isDualWielding(LivingEntity entity) {
	return entity.getMainHandItem().is(VLEquipment.SEAX.get())
		&& entity.getOffhandItem().is(VLEquipment.SEAX.get());
}

/**
 * Schedules a follow-up strike only for a server player holding a seax in both hands. The target
 * must be alive and not the player.
 */
@Override
public void hurtEnemy(ItemStack mainHandStack, LivingEntity target, LivingEntity attacker) {
	if (!(attacker instanceof ServerPlayer player)) return;
	if (!mainHandStack.is(VLEquipment.SEAX.get())) return;
	if (!player.getOffhandItem().is(VLEquipment.SEAX.get())) return;
	if (target == player || !target.isAlive()) return;

	VLDualWieldStrike.schedule(player, target);
}

}
