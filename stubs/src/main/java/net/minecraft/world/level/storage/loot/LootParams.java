// Stand-in for Minecraft's LootParams: the level and parameters of one loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import org.jspecify.annotations.Nullable;

/**
 * This stub has no getParameter, luck or dynamic drops, unlike Minecraft's LootParams.
 */
public final class LootParams {
	private final ServerLevel level;
	private final Map<ContextKey<?>, Object> params;

	private LootParams(ServerLevel level, Map<ContextKey<?>, Object> params) {
		this.level = level;
		this.params = params;
	}

	public ServerLevel getLevel() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> @Nullable T getOptionalParameter(ContextKey<T> param) {
		return (T) params.get(param);
	}

	public static final class Builder {
		private final ServerLevel level;
		private final Map<ContextKey<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> Builder withParameter(ContextKey<T> param, T value) {
			params.put(param, value);
			return this;
		}

		public <T> Builder withOptionalParameter(ContextKey<T> param, @Nullable T value) {
			if (value != null) {
				params.put(param, value);
			}
			return this;
		}

		public LootParams create(ContextKeySet set) {
			if (!params.keySet().containsAll(set.required()) || !params.keySet().stream().allMatch(set::isAllowed)) {
				throw new IllegalArgumentException("Loot parameters " + params.keySet() + " do not fit " + set);
			}
			return new LootParams(level, Map.copyOf(params));
		}
	}
}
