// Stand-in for Minecraft's TagsProvider: collects a registry's tags and writes them under data/<ns>/tags/<registry>/.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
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
	private final PackOutput.PathProvider pathProvider;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final Map<TagKey<T>, Set<String>> builders = new LinkedHashMap<>();
	private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
			CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
		this.lookupProvider = lookupProvider;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	protected Set<String> getOrCreateRawBuilder(TagKey<T> tag) {
		return builders.computeIfAbsent(tag, t -> new LinkedHashSet<>());
	}

	public CompletableFuture<TagLookup<T>> contentsGetter() {
		return contents;
	}

	@Override
	public void run(CachedOutput output) {
		// Entries are written unchecked in this stub; Minecraft's provider throws when a tag names
		// an element or tag that does not exist.
		addTags(lookupProvider.join());
		builders.forEach((tag, added) -> {
			Path path = pathProvider.json(tag.location());
			// Entries already in the output file are kept and new ones appended; Minecraft's
			// provider writes each tag only from what was added to it.
			Set<String> entries = new LinkedHashSet<>(existingValues(path));
			entries.addAll(added);
			JsonArray values = new JsonArray();
			entries.forEach(values::add);
			JsonObject json = new JsonObject();
			json.add("values", values);
			output.writeJson(path, json);
		});
		contents.complete(tag -> Optional.ofNullable(builders.get(tag)).map(ArrayList::new));
	}

	private static List<String> existingValues(Path path) {
		List<String> values = new ArrayList<>();
		if (Files.isRegularFile(path)) {
			try {
				JsonParser.parseString(Files.readString(path)).getAsJsonObject().getAsJsonArray("values")
						.forEach(v -> values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return values;
	}

	public interface TagLookup<T> {
		Optional<List<String>> entries(TagKey<T> tag);
	}
}
