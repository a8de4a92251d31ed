// Stand-in for Minecraft's LootTableProvider: runs loot sub-providers and writes data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables,
            List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createRegistryElementsPathProvider(Registries.LOOT_TABLE);
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        HolderLookup.Provider lookup = registries.join();
        Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(lookup).generate((key, builder) -> {
                LootTable table = builder.setParamSet(entry.paramSet()).build();
                if (tables.putIfAbsent(key, table) != null) {
                    throw new IllegalStateException("Duplicate loot table " + key.identifier());
                }
            });
        }
        for (ResourceKey<LootTable> required : requiredTables) {
            if (!tables.containsKey(required)) {
                throw new IllegalStateException("Missing required loot table " + required.identifier());
            }
        }
        for (Map.Entry<ResourceKey<LootTable>, LootTable> table : tables.entrySet()) {
            output.writeJson(pathProvider.json(table.getKey().identifier()), LootTable.DIRECT_CODEC.encode(table.getValue()));
        }
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    /** A sub-provider made from the lookup, and the parameter set its tables are rolled with. */
    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, ContextKeySet paramSet) {
    }
}
