// Stand-in for Minecraft's ToolMaterial: durability, speed, damage bonus, enchantability and repair items of a tool tier.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed,
		float attackDamageBonus, int enchantmentValue, TagKey<Item> repairItems) {

	/**
	 * Only the iron tier is defined here; the game's ToolMaterial also has other tiers, such as
	 * diamond and netherite.
	 */
	public static final ToolMaterial IRON = new ToolMaterial(
			TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("incorrect_for_iron_tool")),
			250, 6.0F, 2.0F, 14, ItemTags.IRON_TOOL_MATERIALS);

	Item.Properties applyCommonProperties(Item.Properties properties) {
		return properties.durability(durability).repairable(repairItems).enchantable(enchantmentValue);
	}

	static ItemAttributeModifiers weaponAttributes(ToolMaterial material, float attackDamage, float attackSpeed) {
		return ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID,
						attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID,
						attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.build();
	}
}
