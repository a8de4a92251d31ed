// Stand-in for Minecraft's StringRepresentable: a value with a serialized name; enum codecs use it.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    /** A codec that writes an enum constant as its serialized name. */
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    /** Encodes by serialized name; decoding an unknown name throws. */
    final class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final E[] values;

        EnumCodec(E[] values) {
            this.values = values;
        }

        public E byName(String name) {
            return Arrays.stream(values).filter(v -> v.getSerializedName().equals(name)).findFirst().orElse(null);
        }

        @Override
        public JsonElement encode(E value) {
            return new JsonPrimitive(value.getSerializedName());
        }

        @Override
        public E decode(JsonElement json) {
            String name = Codec.STRING.decode(json);
            E found = byName(name);
            if (found == null) {
                throw new IllegalArgumentException("Unknown element name: " + name + " (known: "
                        + String.join(", ", Arrays.stream(values).map(StringRepresentable::getSerializedName).toList()) + ")");
            }
            return found;
        }
    }
}
