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

public final class AlternativesEntry extends LootPoolEntryContainer {
    /** Read lazily: this class is initialised while LootPoolEntries registers it. */
    private static final Codec<LootPoolEntryContainer> ENTRY = Codec.of(e -> LootPoolEntries.CODEC.encode(e),
            json -> LootPoolEntries.CODEC.decode(json));

    public static final MapCodec<AlternativesEntry> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ENTRY.listOf().fieldOf("children").forGetter(AlternativesEntry::children),
            conditionsCodec().forGetter(LootPoolEntryContainer::conditions)
    ).apply(instance, AlternativesEntry::new));

    private final List<LootPoolEntryContainer> children;

    private AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }

    public List<LootPoolEntryContainer> children() {
        return children;
    }

    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(children);
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        if (!canRun(context)) {
            return false;
        }
        for (LootPoolEntryContainer child : children) {
            if (child.expand(context, output)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LootPoolEntryType getType() {
        return LootPoolEntries.ALTERNATIVES;
    }

    public static final class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer> children = new ArrayList<>();

        Builder(LootPoolEntryContainer.Builder<?>... children) {
            for (LootPoolEntryContainer.Builder<?> child : children) {
                this.children.add(child.build());
            }
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
            children.add(other.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(List.copyOf(children), getConditions());
        }
    }
}
