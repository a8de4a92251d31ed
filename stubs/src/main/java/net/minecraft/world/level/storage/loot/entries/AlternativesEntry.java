// Stand-in for Minecraft's AlternativesEntry: the first of its children that yields anything.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Minecraft's AlternativesEntry, when validated, reports a child that follows one without
 * conditions as unreachable; this stub class has no such check.
 */
public final class AlternativesEntry extends LootPoolEntryContainer {
	public static final MapCodec<AlternativesEntry> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Codec.of(e -> LootPoolEntries.CODEC.encode(e), json -> LootPoolEntries.CODEC.decode(json)).listOf()
					.fieldOf("children").forGetter(entry -> entry.children),
			LootItemCondition.CONDITIONS.forGetter(LootPoolEntryContainer::conditions)
	).apply(instance, AlternativesEntry::new));

	private final List<LootPoolEntryContainer> children;

	private AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
		super(conditions);
		this.children = children;
	}

	@Override
	public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
		return LootItemCondition.allPass(conditions, context) && children.stream().anyMatch(child -> child.expand(context, output));
	}

	@Override
	public LootPoolEntryType getType() {
		return LootPoolEntries.ALTERNATIVES;
	}

	public static final class Builder extends LootPoolEntryContainer.Builder<Builder> {
		private final List<LootPoolEntryContainer> children = new ArrayList<>();

		Builder(LootPoolEntryContainer.Builder<?>... children) {
			for (LootPoolEntryContainer.Builder<?> child : children) {
				otherwise(child);
			}
		}

		@Override
		public Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
			children.add(other.build());
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new AlternativesEntry(List.copyOf(children), List.copyOf(conditions));
		}
	}
}
