// Stand-in for Minecraft's BlockSetType: a named set of door/trapdoor/button/plate behaviour, kept in a registry by name.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

public record BlockSetType(String name) {
	private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

	public static BlockSetType register(BlockSetType type) {
		if (TYPES.putIfAbsent(type.name(), type) != null) {
			throw new IllegalStateException("Duplicate block set type " + type.name());
		}
		return type;
	}
}
