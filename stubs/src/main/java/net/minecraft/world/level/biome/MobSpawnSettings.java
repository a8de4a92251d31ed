// Stand-in for Minecraft's MobSpawnSettings: a biome's mob spawns, in their plainest form (none).
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public final class MobSpawnSettings {
	public static final MobSpawnSettings EMPTY = new MobSpawnSettings();

	public static final MapCodec<MobSpawnSettings> CODEC = MapCodec.of((settings, into) -> {
		into.add("spawners", new JsonObject());
		into.add("spawn_costs", new JsonObject());
	}, from -> EMPTY);

	public static class Builder {
		public MobSpawnSettings build() {
			return EMPTY;
		}
	}
}
