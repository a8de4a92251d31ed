// Stand-in for Minecraft's HangingSignItem: places a hanging sign under a block or a wall hanging sign on its side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends StandingAndWallBlockItem {
	public HangingSignItem(Block hangingBlock, Block wallHangingBlock, Properties properties) {
		super(hangingBlock, wallHangingBlock, Direction.UP, properties);
	}
}
