// Stand-in for FML's ModConfig: a mod's config spec of one type, bound to <modid>-<type>.toml in the config folder.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
	public enum Type {
		COMMON
	}

	public void load(Path configDir) {
		spec.bind(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
	}
}
