// Stand-in for Minecraft's SectionPos: block coordinates to 16-block section coordinates.
package net.minecraft.core;

public final class SectionPos {
	public static int blockToSectionCoord(int blockCoord) {
		return blockCoord >> 4;
	}
}
