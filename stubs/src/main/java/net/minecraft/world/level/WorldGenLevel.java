// Stand-in for Minecraft's WorldGenLevel: the level view features and placement modifiers write into.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
	default boolean ensureCanWrite(net.minecraft.core.BlockPos pos) {
		return true;
	}
}
