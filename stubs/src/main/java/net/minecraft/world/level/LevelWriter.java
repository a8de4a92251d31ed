// Stand-in for Minecraft's LevelWriter: write access to block states.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /** Sets the state; {@code flags} are the update flags (ignored by the stand-in). */
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean removeBlock(BlockPos pos, boolean movedByPiston);
}
