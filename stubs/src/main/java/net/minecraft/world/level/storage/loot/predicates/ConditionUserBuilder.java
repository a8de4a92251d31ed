// Stand-in for Minecraft's ConditionUserBuilder: a loot builder that takes conditions.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

public abstract class ConditionUserBuilder<T extends ConditionUserBuilder<T>> {
	protected final List<LootItemCondition> conditions = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public T when(LootItemCondition.Builder condition) {
		conditions.add(condition.build());
		return (T) this;
	}
}
