// Stand-in for NeoForge's ModConfigSpec: typed config entries bound to a TOML file that is read each time a value is asked for.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;

public final class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private Path file;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		values.forEach(value -> value.spec = this);
	}

	public Path getFile() {
		return file;
	}

	public synchronized void bind(Path file) {
		this.file = file;
		boolean changed = !Files.exists(file);
		CommentedConfig config = read();
		for (ConfigValue<?> value : values) {
			// Only missing entries are added here, so an out-of-range or wrongly typed value stays
			// in the file, whereas NeoForge's load corrects it to the default.
			if (!config.contains(value.path)) {
				config.set(value.path, value.defaultValue);
				config.setComment(value.path, value.comment);
				changed = true;
			}
		}
		if (changed) {
			file.toAbsolutePath().getParent().toFile().mkdirs();
			TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
		}
	}

	private synchronized CommentedConfig read() {
		CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
		if (file != null) {
			TomlFormat.instance().createParser().parse(file, config, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
		}
		return config;
	}

	public static final class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue, comment));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, comment + "\nRange: " + min + " ~ " + max,
					raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = "";
			return value;
		}
	}

	public abstract static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private final String comment;
		private final Function<Object, T> convert;
		private ModConfigSpec spec;

		ConfigValue(String path, T defaultValue, String comment, Function<Object, T> convert) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.convert = convert;
		}

		public T get() {
			// Here an unbound spec, or a missing or unconvertible entry, gives the default, and
			// the file is parsed again on every call; NeoForge throws before the config is loaded
			// and serves cached values.
			T value = spec == null ? null : convert.apply(spec.read().get(path));
			return value == null ? defaultValue : value;
		}
	}

	public static final class IntValue extends ConfigValue<Integer> implements IntSupplier {
		IntValue(String path, int defaultValue, String comment, Function<Object, Integer> convert) {
			super(path, defaultValue, comment, convert);
		}

		@Override
		public int getAsInt() {
			return get();
		}
	}

	public static final class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(String path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, raw -> raw instanceof Boolean b ? b : null);
		}

		@Override
		public boolean getAsBoolean() {
			return get();
		}
	}
}
