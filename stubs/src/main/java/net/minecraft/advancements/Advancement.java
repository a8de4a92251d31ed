// Stand-in for Minecraft's Advancement: parent, display, criteria and requirements; built by Builder, read by CODEC.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

/**
 * Decodes advancement JSON through the stub codecs, using all criteria as requirements when none
 * are given, and builds advancements in code. Unlike Minecraft's record, it has no rewards or
 * telemetry flag.
 */
public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display,
		Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
	private static final Codec<Map<String, Criterion<?>>> CRITERIA_CODEC = Codec.of(criteria -> {
		JsonObject json = new JsonObject();
		criteria.forEach((name, criterion) -> json.add(name, Criterion.CODEC.encode(criterion)));
		return json;
	}, json -> {
		Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
		json.getAsJsonObject().entrySet().forEach(entry -> criteria.put(entry.getKey(), Criterion.CODEC.decode(entry.getValue())));
		return criteria;
	});

	public static final Codec<Advancement> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Identifier.CODEC.optionalFieldOf("parent").forGetter(Advancement::parent),
			DisplayInfo.CODEC.optionalFieldOf("display").forGetter(Advancement::display),
			CRITERIA_CODEC.fieldOf("criteria").forGetter(Advancement::criteria),
			AdvancementRequirements.CODEC.optionalFieldOf("requirements").forGetter(a -> Optional.of(a.requirements()))
	).apply(instance, (parent, display, criteria, requirements) -> new Advancement(parent, display, criteria,
			requirements.orElseGet(() -> AdvancementRequirements.allOf(criteria.keySet())))));

	public static final class Builder {
		private Optional<Identifier> parent = Optional.empty();
		private Optional<DisplayInfo> display = Optional.empty();
		private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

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

		public Builder addCriterion(String name, Criterion<?> criterion) {
			criteria.put(name, criterion);
			return this;
		}

		/**
		 * Minecraft's builder throws when no criterion was added, but this one accepts an empty
		 * criteria map.
		 */
		public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
			AdvancementHolder holder = new AdvancementHolder(Identifier.parse(id),
					new Advancement(parent, display, criteria, AdvancementRequirements.allOf(criteria.keySet())));
			output.accept(holder);
			return holder;
		}
	}
}
