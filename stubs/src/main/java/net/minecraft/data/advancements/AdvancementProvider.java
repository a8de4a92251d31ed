// Stand-in for Minecraft's AdvancementProvider: writes the sub-providers' advancements to data/<ns>/advancement/<path>.json.
package net.minecraft.data.advancements;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public class AdvancementProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<AdvancementSubProvider> subProviders;

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            List<AdvancementSubProvider> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
        this.subProviders = subProviders;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        HolderLookup.Provider lookup = registries.join();
        Map<Identifier, Advancement> advancements = new LinkedHashMap<>();
        for (AdvancementSubProvider sub : subProviders) {
            sub.generate(lookup, (AdvancementHolder holder) -> {
                if (advancements.putIfAbsent(holder.id(), holder.value()) != null) {
                    throw new IllegalStateException("Duplicate advancement " + holder.id());
                }
            });
        }
        for (Map.Entry<Identifier, Advancement> advancement : advancements.entrySet()) {
            advancement.getValue().parent().ifPresent(parent -> {
                if (!advancements.containsKey(parent) && parent.getNamespace().equals(advancement.getKey().getNamespace())) {
                    throw new IllegalStateException("Advancement " + advancement.getKey() + " has unknown parent " + parent);
                }
            });
            output.writeJson(pathProvider.json(advancement.getKey()), Advancement.CODEC.encode(advancement.getValue()));
        }
    }

    @Override
    public String getName() {
        return "Advancements";
    }
}
