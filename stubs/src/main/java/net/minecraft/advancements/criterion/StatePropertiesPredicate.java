// Stand-in for Minecraft's StatePropertiesPredicate: exact values of named block state properties; JSON {"age": "7"}.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds exact values only; Minecraft's matcher also accepts ranges written as {"min": ..., "max":
 * ...}, which this codec cannot read.
 */
public record StatePropertiesPredicate(List<PropertyMatcher> properties) {
	public static final Codec<StatePropertiesPredicate> CODEC = Codec.of(predicate -> {
		JsonObject json = new JsonObject();
		predicate.properties.forEach(m -> json.add(m.name(), new JsonPrimitive(m.value())));
		return json;
	}, json -> new StatePropertiesPredicate(json.getAsJsonObject().entrySet().stream()
			.map(entry -> new PropertyMatcher(entry.getKey(), entry.getValue().getAsString())).toList()));

	public boolean matches(BlockState state) {
		return properties.stream().allMatch(matcher -> matcher.matches(state));
	}

	public record PropertyMatcher(String name, String value) {
		@SuppressWarnings({"unchecked", "rawtypes"})
		boolean matches(BlockState state) {
			return state.getProperties().stream().anyMatch(property -> property.getName().equals(name)
					&& ((Property) property).getName(state.getValue((Property) property)).equals(value));
		}
	}

	public static final class Builder {
		private final List<PropertyMatcher> matchers = new ArrayList<>();

		public static Builder properties() {
			return new Builder();
		}

		public Builder hasProperty(Property<Integer> property, int value) {
			return add(property, Integer.toString(value));
		}

		public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) {
			return add(property, value.getSerializedName());
		}

		private Builder add(Property<?> property, String value) {
			matchers.add(new PropertyMatcher(property.getName(), value));
			return this;
		}

		public Optional<StatePropertiesPredicate> build() {
			return Optional.of(new StatePropertiesPredicate(List.copyOf(matchers)));
		}
	}
}
