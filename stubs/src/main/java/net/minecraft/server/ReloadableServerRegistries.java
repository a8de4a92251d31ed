// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables read from the data packs.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
	public static final class Holder {
		private final Map<Identifier, List<JsonElement>> files;
		private final Map<Identifier, LootTable> decoded = new HashMap<>();

		Holder(Map<Identifier, List<JsonElement>> files) {
			this.files = files;
		}

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			return decoded.computeIfAbsent(key.identifier(), id -> {
				List<JsonElement> json = files.get(id);
				return json == null ? LootTable.EMPTY : LootTable.DIRECT_CODEC.decode(json.get(json.size() - 1));
			});
		}

		public int size() {
			return files.size();
		}
	}
}
