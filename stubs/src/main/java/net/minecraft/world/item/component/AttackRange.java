// Stand-in for Minecraft's AttackRange component: an item's melee reach in survival and creative, hitbox margin and mob factor.
package net.minecraft.world.item.component;

public record AttackRange(float minRange, float maxRange, float minCreativeRange, float maxCreativeRange,
		float hitboxMargin, float mobFactor) {
}
