// Stand-in for Minecraft's ArmorType: the armour pieces, their slots and durability multipliers.
package net.minecraft.world.item.equipment;

import java.util.Locale;

import net.minecraft.world.entity.EquipmentSlot;

public enum ArmorType {
	HELMET(EquipmentSlot.HEAD, 11),
	CHESTPLATE(EquipmentSlot.CHEST, 16),
	LEGGINGS(EquipmentSlot.LEGS, 15),
	BOOTS(EquipmentSlot.FEET, 13),
	BODY(EquipmentSlot.BODY, 16);

	private final EquipmentSlot slot;
	private final int unitDurability;

	ArmorType(EquipmentSlot slot, int unitDurability) {
		this.slot = slot;
		this.unitDurability = unitDurability;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}

	public int getDurability(int baseDurability) {
		return unitDurability * baseDurability;
	}

	public String getName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
