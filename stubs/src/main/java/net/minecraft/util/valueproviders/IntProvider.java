// Stand-in for Minecraft's IntProvider: an integer drawn from a random source.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

/**
 * Knows only the constant, uniform and trapezoid kinds and throws on any other type, where
 * Minecraft's codec accepts every registered provider type.
 */
public abstract class IntProvider {
	public static final Codec<IntProvider> CODEC = Codec.of(provider -> {
		if (provider instanceof ConstantInt c) {
			return new JsonPrimitive(c.getValue());
		}
		if (provider instanceof TrapezoidInt t) {
			return TrapezoidInt.CODEC.encode(t);
		}
		return UniformInt.CODEC.encode((UniformInt) provider);
	}, json -> {
		if (json.isJsonPrimitive()) {
			return ConstantInt.of(Codec.INT.decode(json));
		}
		String type = json.isJsonObject() && json.getAsJsonObject().has("type")
				? json.getAsJsonObject().get("type").getAsString() : "";
		return switch (type) {
			case "minecraft:uniform" -> UniformInt.CODEC.decode(json);
			case "minecraft:trapezoid" -> TrapezoidInt.CODEC.decode(json);
			default -> throw new IllegalArgumentException("Unknown int provider: " + json);
		};
	});

	public abstract int sample(RandomSource random);
}
