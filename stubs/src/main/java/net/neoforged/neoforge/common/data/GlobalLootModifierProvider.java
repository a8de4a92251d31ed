// Stand-in for NeoForge's GlobalLootModifierProvider: writes a mod's loot modifiers and lists them in neoforge's global_loot_modifiers.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

	/**
	 * The registries argument is ignored in this stub, unlike NeoForge, which keeps it for
	 * encoding the modifiers.
	 */
	public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
		this.output = output;
		this.modid = modid;
	}

	protected abstract void start();

	public void add(String modifier, IGlobalLootModifier instance) {
		if (toSerialize.put(modifier, instance) != null) {
			throw new IllegalStateException("Duplicate loot modifier " + modid + ":" + modifier);
		}
	}

	@Override
	public void run(CachedOutput cache) {
		start();
		PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
		JsonArray entries = new JsonArray();
		for (Map.Entry<String, IGlobalLootModifier> modifier : toSerialize.entrySet()) {
			Identifier id = Identifier.fromNamespaceAndPath(modid, modifier.getKey());
			cache.writeJson(paths.json(id), encode(modifier.getValue()));
			entries.add(id.toString());
		}
		JsonObject list = new JsonObject();
		list.addProperty("replace", false);
		list.add("entries", entries);
		cache.writeJson(paths.json(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers")), list);
	}

	@SuppressWarnings("unchecked")
	private static <T extends IGlobalLootModifier> JsonObject encode(T modifier) {
		JsonObject json = new JsonObject();
		json.addProperty("type", modifier.typeId());
		((MapCodec<T>) modifier.codec()).encode(modifier, json);
		return json;
	}
}
