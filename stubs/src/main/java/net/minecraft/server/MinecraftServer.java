// Stand-in for Minecraft's MinecraftServer: loads the data packs on the classpath and holds the overworld.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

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
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.jspecify.annotations.Nullable;

/**
 * Started after the mod is loaded ({@link #start()}); reads the data on the classpath: tags of every
 * registry, loot tables (decoded when asked for), advancements, and the data-pack registries
 * damage_type, worldgen/configured_feature, worldgen/placed_feature and worldgen/biome. Data that
 * fails to decode is left out and listed in {@link #loadErrors()}.
 */
public class MinecraftServer {
    private static @Nullable MinecraftServer current;

    private final ResourceManager resources;
    private final List<Registry<?>> dataRegistries = new ArrayList<>();
    private final HolderLookup.Provider registries;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ReloadableServerRegistries.Holder lootTables;
    private final List<String> loadErrors = new ArrayList<>();
    private final ServerLevel overworld;
    private int tagCount;

    public MinecraftServer() {
        bootstrap();
        current = this;
        resources = new ResourceManager();
        Registry<DamageType> damageTypes = dataRegistry(Registries.DAMAGE_TYPE);
        Registry<ConfiguredFeature<?, ?>> configuredFeatures = dataRegistry(Registries.CONFIGURED_FEATURE);
        Registry<PlacedFeature> placedFeatures = dataRegistry(Registries.PLACED_FEATURE);
        Registry<Biome> biomes = dataRegistry(Registries.BIOME);
        List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(lookups::add);
        lookups.addAll(dataRegistries);
        registries = HolderLookup.Provider.create(lookups.stream());
        HolderResolver.install(registries);

        decodeInto(damageTypes, "damage_type", DamageType.DIRECT_CODEC);
        decodeInto(configuredFeatures, "worldgen/configured_feature", ConfiguredFeature.DIRECT_CODEC);
        decodeInto(placedFeatures, "worldgen/placed_feature", PlacedFeature.DIRECT_CODEC);
        decodeInto(biomes, "worldgen/biome", Biome.DIRECT_CODEC);
        loadTags(lookups);
        loadAdvancements();
        lootTables = new ReloadableServerRegistries.Holder(resources.listJson("loot_table"));
        overworld = new ServerLevel(this);
        for (String error : loadErrors) {
            System.err.println("[world] " + error);
        }
    }

    /** Starts a server over the classpath's data; it becomes {@link #current()}. */
    public static MinecraftServer start() {
        return new MinecraftServer();
    }

    /** The running server; throws when none was started. */
    public static MinecraftServer current() {
        if (current == null) {
            throw new IllegalStateException("No MinecraftServer started (call MinecraftServer.start())");
        }
        return current;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** The built-in registries and the data-pack registries read at start. */
    public HolderLookup.Provider registryAccess() {
        return registries;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return lootTables;
    }

    /** The biome's registry entry, or a reference by key when no data defines it. */
    public Holder<Biome> biome(ResourceKey<Biome> key) {
        return registries.lookupOrThrow(Registries.BIOME).get(key)
                .<Holder<Biome>>map(h -> h)
                .orElseGet(() -> Holder.Reference.byKey(key));
    }

    /** One tick of the overworld. */
    public void tick() {
        overworld.tick();
    }

    /** What was loaded, for the loader's printout: tags, loot tables, advancements, data-pack entries. */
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

    /** Data files that could not be read and were left out. */
    public List<String> loadErrors() {
        return List.copyOf(loadErrors);
    }

    // --- loading ---

    private static void bootstrap() {
        CriteriaTriggers.bootstrap();
        for (String name : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.level.material.Fluids")) {
            try {
                Class.forName(name, true, MinecraftServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing vanilla class " + name, e);
            }
        }
    }

    private <T> Registry<T> dataRegistry(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        dataRegistries.add(registry);
        return registry;
    }

    private <T> void decodeInto(Registry<T> registry, String folder, Codec<T> codec) {
        for (Map.Entry<Identifier, List<JsonElement>> file : resources.listJson(folder).entrySet()) {
            List<JsonElement> versions = file.getValue();
            try {
                Registry.register(registry, file.getKey(), codec.decode(versions.get(versions.size() - 1)));
            } catch (RuntimeException e) {
                loadErrors.add(folder + " " + file.getKey() + ": " + e.getMessage());
            }
        }
    }

    private void loadAdvancements() {
        for (Map.Entry<Identifier, List<JsonElement>> file : resources.listJson("advancement").entrySet()) {
            List<JsonElement> versions = file.getValue();
            try {
                Advancement advancement = Advancement.CODEC.decode(versions.get(versions.size() - 1));
                advancements.add(new AdvancementHolder(file.getKey(), advancement));
            } catch (RuntimeException e) {
                loadErrors.add("advancement " + file.getKey() + ": " + e.getMessage());
            }
        }
    }

    /** For each registry: merges the tag files of its folder, follows #references and binds the members. */
    private void loadTags(List<HolderLookup.RegistryLookup<?>> lookups) {
        for (HolderLookup.RegistryLookup<?> lookup : lookups) {
            if (lookup instanceof Registry<?> registry) {
                loadTags(registry);
            }
        }
    }

    private <T> void loadTags(Registry<T> registry) {
        Identifier registryId = registry.key().identifier();
        String folder = "tags/" + (registryId.getNamespace().equals("minecraft") ? registryId.getPath()
                : registryId.getNamespace() + "/" + registryId.getPath());
        Map<Identifier, List<JsonElement>> files = resources.listJson(folder);
        Map<Identifier, List<String>> raw = new LinkedHashMap<>();
        for (Map.Entry<Identifier, List<JsonElement>> file : files.entrySet()) {
            List<String> entries = new ArrayList<>();
            for (JsonElement json : file.getValue()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("replace") && object.get("replace").getAsBoolean()) {
                    entries.clear();
                }
                if (object.has("values")) {
                    for (JsonElement value : object.getAsJsonArray("values")) {
                        entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                }
            }
            raw.put(file.getKey(), entries);
        }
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
        for (String entry : raw.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                Identifier referenced = Identifier.parse(entry.substring(1));
                if (raw.containsKey(referenced)) {
                    collect(registry, folder, referenced, raw, into, visiting);
                } else {
                    loadErrors.add(folder + " " + tag + ": unknown tag " + entry);
                }
            } else {
                Optional<Holder.Reference<T>> holder = registry.get(Identifier.parse(entry));
                if (holder.isPresent()) {
                    into.add(holder.get());
                } else {
                    loadErrors.add(folder + " " + tag + ": unknown entry " + entry);
                }
            }
        }
        visiting.remove(tag);
    }
}
