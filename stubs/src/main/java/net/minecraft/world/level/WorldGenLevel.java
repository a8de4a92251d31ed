// Stand-in for Minecraft's WorldGenLevel: the level view features and placement modifiers write into.
package net.minecraft.world.level;

/** Every chunk is loaded here, so every position inside the build height can be written. */
public interface WorldGenLevel extends LevelAccessor {
    default boolean ensureCanWrite(net.minecraft.core.BlockPos pos) {
        return true;
    }
}
