// Stand-in for Minecraft's AxeItem: an item made with axe properties (a tool material's durability, damage and speed).
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
		super(properties.axe(material, attackDamage, attackSpeed));
	}
}
