// Stand-in for Minecraft's StringRepresentable: a value with a serialized name; enum codecs use it.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Supplier;

public interface StringRepresentable {
	default String getSerializedName() {
		return ((Enum<?>) this).name().toLowerCase(Locale.ROOT);
	}

	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		E[] all = values.get();
		return Codec.STRING.xmap(name -> Arrays.stream(all).filter(v -> v.getSerializedName().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown element name: " + name)), StringRepresentable::getSerializedName);
	}
}
