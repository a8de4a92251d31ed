// Stand-in for Minecraft's LevelAccessor: a readable, writable level with a random source.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor extends LevelReader, LevelWriter {
	RandomSource getRandom();
}
