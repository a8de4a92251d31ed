// Stand-in for Minecraft's Property: a named block state property with a fixed list of values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;
	private final List<T> values;

	protected Property(String name, Class<T> clazz, List<T> values) {
		this.name = name;
		this.clazz = clazz;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	/**
	 * This stub falls back to toString, while Minecraft's Property leaves getName(T) abstract for
	 * each subclass.
	 */
	public String getName(T value) {
		return value.toString();
	}

	public Optional<T> getValue(String name) {
		return values.stream().filter(value -> getName(value).equals(name)).findFirst();
	}
}
