// Stand-in for Minecraft's NormalNoise: only its noise-parameter type, which surface rules name by key.
package net.minecraft.world.level.levelgen.synth;

public final class NormalNoise {
	public static final class NoiseParameters {
	}
}
