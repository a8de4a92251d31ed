// Stand-in for Minecraft's EnumProperty: a property over (some of) an enum's constants, named by their serialized names.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	/**
	 * This does not check that the allowed constants have distinct serialized names, unlike
	 * Minecraft's EnumProperty, which throws when two share a name.
	 */
	private EnumProperty(String name, Class<T> clazz, Predicate<T> filter) {
		super(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList());
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) {
		return new EnumProperty<>(name, clazz, value -> true);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz, Predicate<T> filter) {
		return new EnumProperty<>(name, clazz, filter);
	}

	@Override
	public String getName(T value) {
		return value.getSerializedName();
	}
}
