// Stand-in for NeoForge's ModConfigSpec: typed config entries bound to a TOML file that is read each time a value is asked for.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;
    private FileTime loadedTime;
    private long loadedSize = -1;
    private CommentedConfig loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        for (ConfigValue<?> value : this.values) {
            value.spec = this;
        }
    }

    /** The entries in definition order. */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** The file this spec reads, or null before {@link #bind}. */
    public Path getFile() {
        return file;
    }

    /**
     * Binds the spec to a TOML file. A missing file is written with every default and its comment;
     * entries missing from an existing file are added with their defaults, the rest is kept.
     */
    public synchronized void bind(Path file) {
        this.file = file;
        this.loaded = null;
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            CommentedConfig config = Files.exists(file) ? parse(file) : TomlFormat.newConfig(LinkedHashMap::new);
            boolean changed = !Files.exists(file);
            for (ConfigValue<?> value : values) {
                if (!config.contains(value.path)) {
                    config.set(value.path, value.defaultValue);
                    config.setComment(value.path, value.fullComment());
                    changed = true;
                }
            }
            if (changed) {
                try (Writer writer = Files.newBufferedWriter(file)) {
                    TomlFormat.instance().createWriter().write(config, writer);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write config " + file, e);
        }
    }

    /** The file's current contents, parsed again whenever the file changed since the last read. */
    private synchronized CommentedConfig current() {
        if (file == null || !Files.exists(file)) {
            return null;
        }
        try {
            FileTime time = Files.getLastModifiedTime(file);
            long size = Files.size(file);
            if (loaded == null || !time.equals(loadedTime) || size != loadedSize) {
                loaded = parse(file);
                loadedTime = time;
                loadedSize = size;
            }
            return loaded;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read config " + file, e);
        }
    }

    private static CommentedConfig parse(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return TomlFormat.instance().createParser().parse(reader);
        }
    }

    /** Collects comments and definitions, in order, into a spec. */
    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] pendingComment = new String[0];

        public Builder comment(String... lines) {
            pendingComment = lines;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, takeComment()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max, takeComment()));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private String[] takeComment() {
            String[] comment = pendingComment;
            pendingComment = new String[0];
            return comment;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    /** One entry: dotted path, default and comment; its value is read from the bound file. */
    public abstract static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final String[] comment;
        private ModConfigSpec spec;

        ConfigValue(String path, T defaultValue, String[] comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public String getPath() {
            return path;
        }

        /** The stored value, or the default when unbound, absent or invalid. */
        public T get() {
            CommentedConfig config = spec == null ? null : spec.current();
            Object raw = config == null ? null : config.get(path);
            T value = raw == null ? null : convert(raw);
            return value == null ? defaultValue : value;
        }

        /** The stored value as this entry's type, or null when it is not a valid value. */
        abstract T convert(Object raw);

        String extraComment() {
            return null;
        }

        String fullComment() {
            List<String> lines = new ArrayList<>(List.of(comment));
            String extra = extraComment();
            if (extra != null) {
                lines.add(extra);
            }
            return String.join("\n", lines);
        }
    }

    public static final class IntValue extends ConfigValue<Integer> implements IntSupplier {
        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, int min, int max, String[] comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        public int getAsInt() {
            return get();
        }

        @Override
        Integer convert(Object raw) {
            if (!(raw instanceof Number n) || n.longValue() < min || n.longValue() > max) {
                return null;
            }
            return n.intValue();
        }

        @Override
        String extraComment() {
            return "Range: " + min + " ~ " + max;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(String path, boolean defaultValue, String[] comment) {
            super(path, defaultValue, comment);
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }

        @Override
        Boolean convert(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }
}
