// Stand-in for Minecraft's Advancement: parent, display, criteria and requirements; built by Builder, read by CODEC.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display,
        Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
    /** Criteria keep their order: {"name": {"trigger": ..., "conditions": ...}, ...}. */
    private static final Codec<Map<String, Criterion<?>>> CRITERIA_CODEC = Codec.of(criteria -> {
        JsonObject json = new JsonObject();
        criteria.forEach((name, criterion) -> json.add(name, Criterion.CODEC.encode(criterion)));
        return json;
    }, json -> {
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Criteria are not an object: " + json);
        }
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            try {
                criteria.put(entry.getKey(), Criterion.CODEC.decode(entry.getValue()));
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("criterion " + entry.getKey() + ": " + e.getMessage(), e);
            }
        }
        return criteria;
    });

    public static final Codec<Advancement> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.optionalFieldOf("parent").forGetter(Advancement::parent),
            DisplayInfo.CODEC.optionalFieldOf("display").forGetter(Advancement::display),
            CRITERIA_CODEC.fieldOf("criteria").forGetter(Advancement::criteria),
            AdvancementRequirements.CODEC.optionalFieldOf("requirements").forGetter(a -> Optional.of(a.requirements()))
    ).apply(instance, Advancement::create));

    private static Advancement create(Optional<Identifier> parent, Optional<DisplayInfo> display,
            Map<String, Criterion<?>> criteria, Optional<AdvancementRequirements> requirements) {
        if (criteria.isEmpty()) {
            throw new IllegalArgumentException("Advancement has no criteria");
        }
        return new Advancement(parent, display, criteria,
                requirements.orElseGet(() -> AdvancementRequirements.allOf(criteria.keySet())));
    }

    /** Builds an advancement; without explicit requirements every criterion is required. */
    public static final class Builder {
        private Optional<Identifier> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

        private Builder() {
        }

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, @Nullable Identifier background,
                AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = Optional.of(new DisplayInfo(icon.asItem(), title, description, Optional.ofNullable(background),
                    type, showToast, announceChat, hidden));
            return this;
        }

        /** A second criterion under the same name throws. */
        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.putIfAbsent(name, criterion) != null) {
                throw new IllegalArgumentException("Duplicate criterion " + name);
            }
            return this;
        }

        public AdvancementHolder build(Identifier id) {
            if (criteria.isEmpty()) {
                throw new IllegalStateException("Advancement " + id + " has no criteria");
            }
            Map<String, Criterion<?>> copy = new LinkedHashMap<>(criteria);
            return new AdvancementHolder(id, new Advancement(parent, display, copy, AdvancementRequirements.allOf(copy.keySet())));
        }

        /** Builds under the id ("namespace:path") and hands it to the output. */
        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = build(Identifier.parse(id));
            output.accept(holder);
            return holder;
        }
    }
}
