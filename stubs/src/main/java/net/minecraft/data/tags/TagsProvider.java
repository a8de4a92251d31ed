// Stand-in for Minecraft's TagsProvider: collects a registry's tags and writes them under data/<ns>/tags/<registry>/.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    /** Tag id -> entries as written: "ns:element" or "#ns:tag", in the order added, without repeats. */
    private final Map<TagKey<T>, Set<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.lookupProvider = lookupProvider;
        this.registryKey = registryKey;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    /** The entries of a tag (created empty when first asked for). */
    protected Set<String> getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, t -> new LinkedHashSet<>());
    }

    /** This provider's tags, available once it has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        addTags(lookupProvider.join());
        for (Map.Entry<TagKey<T>, Set<String>> tag : builders.entrySet()) {
            Path path = pathProvider.json(tag.getKey().location());
            // The output folder may already hold this tag (the stand-in's vanilla tags are copied there):
            // its entries are kept, as a data pack's tags would merge with vanilla's.
            Set<String> entries = new LinkedHashSet<>(existingValues(path));
            entries.addAll(tag.getValue());
            JsonArray values = new JsonArray();
            entries.forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            output.writeJson(path, json);
        }
        contents.complete(tag -> Optional.ofNullable(builders.get(tag)).map(ArrayList::new));
    }

    private static List<String> existingValues(Path path) throws IOException {
        if (!Files.isRegularFile(path)) {
            return List.of();
        }
        List<String> values = new ArrayList<>();
        JsonParser.parseString(Files.readString(path)).getAsJsonObject().getAsJsonArray("values")
                .forEach(v -> values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString()));
        return values;
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.identifier() + " mod id " + modId;
    }

    /** The tags a provider wrote, by key: their raw entries. */
    @FunctionalInterface
    public interface TagLookup<T> {
        Optional<List<String>> entries(TagKey<T> tag);
    }
}
