// Stand-in for Minecraft's UniformInt: an integer drawn evenly from min to max inclusive.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

public final class UniformInt extends IntProvider {
	public static final Codec<UniformInt> CODEC = Codec.of(u -> {
		JsonObject obj = new JsonObject();
		obj.add("type", new JsonPrimitive("minecraft:uniform"));
		obj.addProperty("min_inclusive", u.min);
		obj.addProperty("max_inclusive", u.max);
		return obj;
	}, json -> {
		if (!json.isJsonObject()) {
			throw new IllegalArgumentException("Not a uniform int: " + json);
		}
		JsonObject obj = json.getAsJsonObject();
		return of(Codec.INT.decode(obj.get("min_inclusive")), Codec.INT.decode(obj.get("max_inclusive")));
	});

	private final int min;
	private final int max;

	private UniformInt(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public static UniformInt of(int min, int max) {
		if (max < min) {
			throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
		}
		return new UniformInt(min, max);
	}

	@Override
	public int sample(RandomSource random) {
		return min + random.nextInt(max - min + 1);
	}
}
