// Stand-in for Minecraft's ResourceManager: the data/<namespace>/... JSON files of every data directory on the classpath.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

public final class ResourceManager {
	private final Map<String, List<JsonElement>> files = new TreeMap<>();

	public ResourceManager() {
		try {
			for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
				// Data folders inside jar files are skipped; Minecraft reads packs from both
				// folders and zip or jar files.
				if (!url.getProtocol().equals("file")) {
					continue;
				}
				Path data = Paths.get(url.toURI());
				try (Stream<Path> walk = Files.walk(data)) {
					for (Path file : walk.filter(p -> p.toString().endsWith(".json")).toList()) {
						String path = data.relativize(file).toString().replace(File.separatorChar, '/');
						try (Reader reader = Files.newBufferedReader(file)) {
							files.computeIfAbsent(path.substring(0, path.length() - 5), p -> new ArrayList<>())
									.add(JsonParser.parseReader(reader));
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Reading the data packs", e);
		}
	}

	public Map<Identifier, List<JsonElement>> listJson(String folder) {
		Map<Identifier, List<JsonElement>> found = new LinkedHashMap<>();
		files.forEach((path, json) -> {
			int slash = path.indexOf('/');
			if (path.startsWith(folder + "/", slash + 1)) {
				found.put(Identifier.fromNamespaceAndPath(path.substring(0, slash), path.substring(slash + folder.length() + 2)), json);
			}
		});
		return found;
	}
}
