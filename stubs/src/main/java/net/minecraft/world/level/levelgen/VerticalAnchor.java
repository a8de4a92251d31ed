// Stand-in for Minecraft's VerticalAnchor: a Y level given absolutely.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
	static VerticalAnchor absolute(int y) {
		return new Absolute(y);
	}

	record Absolute(int y) implements VerticalAnchor {
	}
}
