// Stand-in for Minecraft's TrapezoidInt: min to max, middle values likeliest, with a flat top of the given width.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

public final class TrapezoidInt extends IntProvider {
	public static final Codec<TrapezoidInt> CODEC = Codec.of(t -> {
		JsonObject obj = new JsonObject();
		obj.addProperty("type", "minecraft:trapezoid");
		obj.addProperty("min", t.min);
		obj.addProperty("max", t.max);
		obj.addProperty("plateau", t.plateau);
		return obj;
	}, json -> {
		if (!json.isJsonObject()) {
			throw new IllegalArgumentException("Not a trapezoid int: " + json);
		}
		JsonObject obj = json.getAsJsonObject();
		return of(Codec.INT.decode(obj.get("min")), Codec.INT.decode(obj.get("max")), Codec.INT.decode(obj.get("plateau")));
	});

	private final int min;
	private final int max;
	private final int plateau;

	private TrapezoidInt(int min, int max, int plateau) {
		this.min = min;
		this.max = max;
		this.plateau = plateau;
	}

	public static TrapezoidInt of(int min, int max, int plateau) {
		if (max < min || plateau > max - min || plateau < 0) {
			throw new IllegalArgumentException("Bad trapezoid: min " + min + ", max " + max + ", plateau " + plateau);
		}
		return new TrapezoidInt(min, max, plateau);
	}

	@Override
	public int sample(RandomSource random) {
		int range = max - min;
		int wide = (range + plateau + 1) / 2;
		int narrow = range - wide;
		return min + random.nextInt(wide + 1) + random.nextInt(narrow + 1);
	}
}
