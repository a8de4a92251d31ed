// Stand-in for Minecraft's LevelHeightAccessor: the vertical bounds of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
	int getHeight();

	int getMinY();

	default int getMaxY() {
		return getMinY() + getHeight() - 1;
	}

	default boolean isInsideBuildHeight(int y) {
		return y >= getMinY() && y <= getMaxY();
	}

	default boolean isInsideBuildHeight(BlockPos pos) {
		return isInsideBuildHeight(pos.getY());
	}
}
