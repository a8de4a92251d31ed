// Stand-in for Minecraft's LootPoolEntryContainer: an entry of a loot pool, with its conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
	protected final List<LootItemCondition> conditions;

	protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
		this.conditions = conditions;
	}

	public List<LootItemCondition> conditions() {
		return conditions;
	}

	public abstract LootPoolEntryType getType();

	public abstract boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output);

	public abstract static class Builder<T extends Builder<T>> extends ConditionUserBuilder<T> {
		/**
		 * Only otherwise is offered here; Minecraft's builder also has then and append.
		 */
		public AlternativesEntry.Builder otherwise(Builder<?> other) {
			return new AlternativesEntry.Builder(this, other);
		}

		public abstract LootPoolEntryContainer build();
	}
}
