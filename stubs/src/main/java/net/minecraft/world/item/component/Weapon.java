// Stand-in for Minecraft's Weapon component: durability a hit costs and how long a hit disables a shield.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
	public Weapon(int itemDamagePerAttack) {
		this(itemDamagePerAttack, 0.0F);
	}
}
