// Stand-in for Minecraft's ContextAwarePredicate: a criterion's predicate on the player, here an entity predicate.
package net.minecraft.advancements.criterion;

import net.minecraft.world.entity.Entity;

public record ContextAwarePredicate(EntityPredicate entity) {
	public boolean matches(Entity player) {
		return entity.matches(player);
	}
}
