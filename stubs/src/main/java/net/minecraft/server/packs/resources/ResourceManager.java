// Stand-in for Minecraft's ResourceManager: the data/<namespace>/... JSON files of every directory and jar on the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.File;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

/**
 * Reads every {@code data/<namespace>/<folder>/<path>.json} once, from each classpath root (a
 * directory or a jar). Files are listed by id; one id may come from several roots (e.g. a vanilla
 * tag extended by the mod), in classpath order.
 */
public final class ResourceManager {
    private final Map<String, Map<Identifier, List<JsonElement>>> byFolder = new TreeMap<>();

    public ResourceManager() {
        for (Path root : classpathRoots()) {
            try {
                if (Files.isDirectory(root)) {
                    scanDirectory(root);
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    scanJar(root);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Reading data from " + root, e);
            }
        }
    }

    /** The files under {@code data/<ns>/<folder>/}, keyed by namespace and the path below the folder. */
    public Map<Identifier, List<JsonElement>> listJson(String folder) {
        return byFolder.getOrDefault(folder, Map.of());
    }

    /** The folders that hold files, e.g. "tags/block", "loot_table/blocks" is listed under "loot_table". */
    public Set<String> folders() {
        return byFolder.keySet();
    }

    private static Set<Path> classpathRoots() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isBlank()) {
                roots.add(Paths.get(entry).toAbsolutePath().normalize());
            }
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = ResourceManager.class.getClassLoader();
            }
            Enumeration<URL> urls = loader.getResources("data");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("file")) {
                    roots.add(Paths.get(url.toURI()).getParent().toAbsolutePath().normalize());
                } else if (url.getProtocol().equals("jar")) {
                    String file = url.getPath();
                    roots.add(Paths.get(new URL(file.substring(0, file.indexOf("!/"))).toURI()).toAbsolutePath().normalize());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Listing the classpath's data folders", e);
        }
        return roots;
    }

    private void scanDirectory(Path root) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).sorted().toList();
        }
        for (Path file : files) {
            String relative = data.relativize(file).toString().replace(File.separatorChar, '/');
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                add(relative, JsonParser.parseReader(reader), file.toString());
            }
        }
    }

    private void scanJar(Path jar) throws IOException {
        try (JarFile file = new JarFile(jar.toFile())) {
            List<JarEntry> entries = new ArrayList<>();
            file.stream().filter(e -> !e.isDirectory() && e.getName().startsWith("data/") && e.getName().endsWith(".json"))
                    .forEach(entries::add);
            entries.sort((a, b) -> a.getName().compareTo(b.getName()));
            for (JarEntry entry : entries) {
                try (InputStream in = file.getInputStream(entry);
                        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    add(entry.getName().substring("data/".length()), JsonParser.parseReader(reader), jar + "!" + entry.getName());
                }
            }
        }
    }

    /** {@code relative} is "<ns>/<folder...>/<path>.json"; the folder is known by the kinds of data read. */
    private void add(String relative, JsonElement json, String source) {
        int slash = relative.indexOf('/');
        if (slash < 0) {
            return;
        }
        String namespace = relative.substring(0, slash);
        String rest = relative.substring(slash + 1, relative.length() - ".json".length());
        String folder = folderOf(rest);
        if (folder == null) {
            return;
        }
        String path = rest.substring(folder.length() + 1);
        byFolder.computeIfAbsent(folder, f -> new LinkedHashMap<>())
                .computeIfAbsent(Identifier.fromNamespaceAndPath(namespace, path), id -> new ArrayList<>())
                .add(json);
    }

    /** Tags keep the registry's folder ("tags/worldgen/biome"); other data the first one or two levels. */
    private static String folderOf(String rest) {
        String[] parts = rest.split("/");
        if (parts.length < 2) {
            return null;
        }
        if (parts[0].equals("tags")) {
            if (parts.length >= 4 && parts[1].equals("worldgen")) {
                return "tags/worldgen/" + parts[2];
            }
            return parts.length >= 3 ? "tags/" + parts[1] : null;
        }
        if (parts[0].equals("worldgen") || parts[0].equals("neoforge")) {
            return parts.length >= 3 ? parts[0] + "/" + parts[1] : null;
        }
        return parts[0];
    }
}
