// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
