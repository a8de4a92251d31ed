// Stand-in for Minecraft's StatePropertiesPredicate: exact values of named block state properties; JSON {"age": "7"}.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(List<PropertyMatcher> properties) {
    public static final Codec<StatePropertiesPredicate> CODEC = Codec.of(predicate -> {
        JsonObject json = new JsonObject();
        predicate.properties.forEach(m -> json.add(m.name(), new JsonPrimitive(m.value())));
        return json;
    }, json -> {
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("State properties are not an object: " + json);
        }
        List<PropertyMatcher> matchers = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            matchers.add(new PropertyMatcher(entry.getKey(), entry.getValue().getAsString()));
        }
        return new StatePropertiesPredicate(matchers);
    });

    /** Every named property exists on the state and has the named value. */
    public boolean matches(BlockState state) {
        for (PropertyMatcher matcher : properties) {
            if (!matcher.matches(state)) {
                return false;
            }
        }
        return true;
    }

    public record PropertyMatcher(String name, String value) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean matches(BlockState state) {
            for (Property<?> property : state.getProperties()) {
                if (property.getName().equals(name)) {
                    return ((Property) property).getName(state.getValue((Property) property)).equals(value);
                }
            }
            return false;
        }
    }

    public static final class Builder {
        private final List<PropertyMatcher> matchers = new ArrayList<>();

        private Builder() {
        }

        public static Builder properties() {
            return new Builder();
        }

        public Builder hasProperty(Property<?> property, String value) {
            matchers.add(new PropertyMatcher(property.getName(), value));
            return this;
        }

        public Builder hasProperty(Property<Integer> property, int value) {
            return hasProperty(property, Integer.toString(value));
        }

        public Builder hasProperty(Property<Boolean> property, boolean value) {
            return hasProperty(property, Boolean.toString(value));
        }

        public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) {
            return hasProperty(property, value.getSerializedName());
        }

        public Optional<StatePropertiesPredicate> build() {
            return Optional.of(new StatePropertiesPredicate(List.copyOf(matchers)));
        }
    }
}
