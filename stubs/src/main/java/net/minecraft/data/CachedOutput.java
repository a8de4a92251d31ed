// Stand-in for Minecraft's CachedOutput: writes the data run's JSON files, pretty printed with sorted keys.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public final class CachedOutput {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private final Set<Path> written = new HashSet<>();

	public void writeJson(Path path, JsonElement json) {
		if (!written.add(path.toAbsolutePath().normalize())) {
			throw new IllegalStateException("Duplicate file in the data run: " + path);
		}
		try {
			Files.createDirectories(path.getParent());
			Files.writeString(path, GSON.toJson(sorted(json)) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static JsonElement sorted(JsonElement json) {
		if (json.isJsonObject()) {
			JsonObject out = new JsonObject();
			// Keys are sorted purely alphabetically here, whereas Minecraft's data providers put
			// "type" and then "parent" first and sort the rest.
			new TreeSet<>(json.getAsJsonObject().keySet()).forEach(key -> out.add(key, sorted(json.getAsJsonObject().get(key))));
			return out;
		}
		if (json.isJsonArray()) {
			JsonArray out = new JsonArray();
			json.getAsJsonArray().forEach(e -> out.add(sorted(e)));
			return out;
		}
		return json;
	}
}
