// Stand-in for Minecraft's LootParams: the level, parameters and luck of one loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import org.jspecify.annotations.Nullable;

public final class LootParams {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;
    private final float luck;

    private LootParams(ServerLevel level, Map<ContextKey<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public float getLuck() {
        return luck;
    }

    public boolean hasParameter(ContextKey<?> param) {
        return params.containsKey(param);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(ContextKey<T> param) {
        T value = (T) params.get(param);
        if (value == null) {
            throw new NoSuchElementException(param.toString());
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptionalParameter(ContextKey<T> param) {
        return (T) params.get(param);
    }

    public static final class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public <T> Builder withParameter(ContextKey<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> param, @Nullable T value) {
            if (value == null) {
                params.remove(param);
            } else {
                params.put(param, value);
            }
            return this;
        }

        public <T> @Nullable T getOptionalParameter(ContextKey<T> param) {
            @SuppressWarnings("unchecked")
            T value = (T) params.get(param);
            return value;
        }

        public Builder withLuck(float luck) {
            this.luck = luck;
            return this;
        }

        /** Throws when a required parameter is missing or one the set does not allow is given. */
        public LootParams create(ContextKeySet set) {
            for (ContextKey<?> param : set.required()) {
                if (!params.containsKey(param)) {
                    throw new IllegalArgumentException("Missing required loot parameter " + param);
                }
            }
            for (ContextKey<?> param : params.keySet()) {
                if (!set.isAllowed(param)) {
                    throw new IllegalArgumentException("Loot parameter " + param + " not allowed here");
                }
            }
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
