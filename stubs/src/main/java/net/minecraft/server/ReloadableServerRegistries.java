// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables read from the data packs, each knowing its id, and the global loot modifiers that neoforge:global_loot_modifiers lists.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public final class ReloadableServerRegistries {
	public static final class Holder {
		private final Map<Identifier, List<JsonElement>> files;
		private final Map<Identifier, LootTable> decoded = new HashMap<>();
		private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

		Holder(Map<Identifier, List<JsonElement>> files, Map<Identifier, List<JsonElement>> modifiers) {
			this.files = files;
			// Every pack's list adds its entries in pack order; the replace field that NeoForge
			// reads on these lists is ignored here.
			for (JsonElement list : modifiers.getOrDefault(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers"), List.of())) {
				for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
					List<JsonElement> json = modifiers.get(Identifier.parse(entry.getAsString()));
					lootModifiers.add(IGlobalLootModifier.DIRECT_CODEC.decode(json.get(json.size() - 1)));
				}
			}
		}

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			return decoded.computeIfAbsent(key.identifier(), id -> {
				List<JsonElement> json = files.get(id);
				LootTable table = json == null ? LootTable.EMPTY : LootTable.DIRECT_CODEC.decode(json.get(json.size() - 1));
				return new LootTable(table.paramSet(), table.pools(), table.functions(), id);
			});
		}

		public List<IGlobalLootModifier> lootModifiers() {
			return lootModifiers;
		}

		public int size() {
			return files.size();
		}
	}
}
