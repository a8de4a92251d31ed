// Stand-in for Minecraft's MinecraftServer: loads the data packs on the classpath (applying their biome modifiers) and holds the overworld.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderResolver;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

import org.jspecify.annotations.Nullable;

public class MinecraftServer {
	private static @Nullable MinecraftServer current;

	private final ResourceManager resources = new ResourceManager();
	private final List<Registry<?>> dataRegistries = new ArrayList<>();
	private final HolderLookup.Provider registries;
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ReloadableServerRegistries.Holder lootTables;
	private final List<String> loadErrors = new ArrayList<>();
	private final ServerLevel overworld;
	private int tagCount;

	public MinecraftServer() {
		CriteriaTriggers.bootstrap();
		List.of(Blocks.AIR, Items.AIR, Fluids.EMPTY, LootTableIdCondition.LOOT_TABLE_ID);
		lootTables = new ReloadableServerRegistries.Holder(resources.listJson("loot_table"), resources.listJson("loot_modifiers"));
		current = this;
		Registry<DamageType> damageTypes = dataRegistry(Registries.DAMAGE_TYPE);
		Registry<ConfiguredFeature<?, ?>> configuredFeatures = dataRegistry(Registries.CONFIGURED_FEATURE);
		Registry<PlacedFeature> placedFeatures = dataRegistry(Registries.PLACED_FEATURE);
		Registry<Biome> biomes = dataRegistry(Registries.BIOME);
		List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(lookups::add);
		lookups.addAll(dataRegistries);
		registries = HolderLookup.Provider.create(lookups.stream());
		HolderResolver.install(registries);
		decodeInto(damageTypes, DamageType.DIRECT_CODEC);
		decodeInto(configuredFeatures, ConfiguredFeature.DIRECT_CODEC);
		decodeInto(placedFeatures, PlacedFeature.DIRECT_CODEC);
		decodeInto(biomes, Biome.DIRECT_CODEC);
		for (HolderLookup.RegistryLookup<?> lookup : lookups) {
			loadTags((Registry<?>) lookup);
		}
		decode("advancement", Advancement.CODEC, (id, advancement) -> advancements.add(new AdvancementHolder(id, advancement)));
		decode(PackOutput.registryDir(NeoForgeRegistries.Keys.BIOME_MODIFIERS), BiomeModifier.DIRECT_CODEC, (id, modifier) -> biomes.listElements().forEach(modifier::modify));
		loadDataMap(BuiltInRegistries.BLOCK, NeoForgeDataMaps.STRIPPABLES);
		overworld = new ServerLevel(this);
	}

	public static MinecraftServer start() {
		return new MinecraftServer();
	}

	public static MinecraftServer current() {
		if (current == null) {
			throw new IllegalStateException("No MinecraftServer started");
		}
		return current;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public HolderLookup.Provider registryAccess() {
		return registries;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return lootTables;
	}

	public Map<String, Integer> dataCounts() {
		Map<String, Integer> counts = new LinkedHashMap<>();
		counts.put("tags", tagCount);
		counts.put("loot tables", lootTables.size());
		counts.put("advancements", advancements.getAllAdvancements().size());
		for (Registry<?> registry : dataRegistries) {
			counts.put(registry.key().identifier().getPath(), registry.size());
		}
		return counts;
	}

	public List<String> loadErrors() {
		return List.copyOf(loadErrors);
	}

	private <T> Registry<T> dataRegistry(ResourceKey<Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		dataRegistries.add(registry);
		return registry;
	}

	private <T> void decodeInto(Registry<T> registry, Codec<T> codec) {
		decode(PackOutput.registryDir(registry.key()), codec, (id, value) -> Registry.register(registry, id, value));
	}

	private <T> void decode(String folder, Codec<T> codec, BiConsumer<Identifier, T> into) {
		resources.listJson(folder).forEach((id, versions) -> {
			try {
				into.accept(id, codec.decode(versions.get(versions.size() - 1)));
			} catch (RuntimeException e) {
				// A file that fails to decode is only recorded in loadErrors and skipped, and
				// loading goes on; Minecraft also skips bad advancements, but it stops loading the
				// world when a registry entry such as a biome or damage type fails.
				loadErrors.add(folder + " " + id + ": " + e.getMessage());
			}
		});
	}

	private <R, T> void loadDataMap(Registry<R> registry, DataMapType<R, T> type) {
		Map<ResourceKey<R>, T> values = new LinkedHashMap<>();
		// Every pack's file adds its values, and a later file overrides the same key; the replace
		// and remove fields, and the object form with a value field that NeoForge data maps
		// accept, are not read here.
		for (JsonElement json : resources.listJson("data_maps/" + PackOutput.registryDir(registry.key())).getOrDefault(type.id(), List.of())) {
			json.getAsJsonObject().getAsJsonObject("values").entrySet().forEach(entry -> values.put(
					ResourceKey.create(registry.key(), Identifier.parse(entry.getKey())), type.codec().decode(entry.getValue())));
		}
		registry.bindDataMap(type, values);
	}

	private <T> void loadTags(Registry<T> registry) {
		String folder = "tags/" + PackOutput.registryDir(registry.key());
		Map<Identifier, List<String>> raw = new LinkedHashMap<>();
		resources.listJson(folder).forEach((tag, versions) -> {
			List<String> entries = new ArrayList<>();
			for (JsonElement json : versions) {
				JsonObject object = json.getAsJsonObject();
				if (object.has("replace") && object.get("replace").getAsBoolean()) {
					entries.clear();
				}
				for (JsonElement value : object.getAsJsonArray("values")) {
					// For an object entry only its id is read, so the required field that
					// Minecraft tags accept is ignored.
					entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
				}
			}
			raw.put(tag, entries);
		});
		for (Identifier tag : raw.keySet()) {
			Set<Holder<T>> members = new LinkedHashSet<>();
			collect(registry, folder, tag, raw, members, new HashSet<>());
			registry.bindTag(TagKey.create(registry.key(), tag), List.copyOf(members));
			tagCount++;
		}
	}

	private <T> void collect(Registry<T> registry, String folder, Identifier tag, Map<Identifier, List<String>> raw,
			Set<Holder<T>> into, Set<Identifier> visiting) {
		if (!visiting.add(tag)) {
			loadErrors.add(folder + " " + tag + ": refers to itself");
			return;
		}
		for (String entry : raw.get(tag)) {
			Identifier id = Identifier.parse(entry.replace("#", ""));
			if (entry.startsWith("#") && raw.containsKey(id)) {
				collect(registry, folder, id, raw, into, visiting);
			} else if (!entry.startsWith("#") && registry.containsKey(id)) {
				into.add(registry.get(id).orElseThrow());
			} else {
				// An unknown entry is recorded and skipped, and the tag is still bound with the
				// entries that did resolve; Minecraft skips a missing optional entry silently and
				// does not load a tag whose required entries are missing.
				loadErrors.add(folder + " " + tag + ": unknown " + entry);
			}
		}
		visiting.remove(tag);
	}
}
