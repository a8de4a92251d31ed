// Stand-in for Minecraft's LootContext: one loot roll in progress (its parameters, level and random).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import org.jspecify.annotations.Nullable;

public final class LootContext {
	private final LootParams params;
	private final RandomSource random;
	private @Nullable Identifier queriedLootTableId;

	/**
	 * The constructor is public here, while Minecraft makes contexts through LootContext.Builder.
	 */
	public LootContext(LootParams params, RandomSource random) {
		this.params = params;
		this.random = random;
	}

	public ServerLevel getLevel() {
		return params.getLevel();
	}

	public LootParams getParams() {
		return params;
	}

	public @Nullable Identifier getQueriedLootTableId() {
		return queriedLootTableId;
	}

	public void setQueriedLootTableId(Identifier id) {
		queriedLootTableId = id;
	}

	public RandomSource getRandom() {
		return random;
	}

	public <T> @Nullable T getOptionalParameter(ContextKey<T> param) {
		return params.getOptionalParameter(param);
	}
}
