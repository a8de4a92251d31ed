// Stand-in for Minecraft's StandingAndWallBlockItem: places its standing block, or its wall block against a side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class StandingAndWallBlockItem extends BlockItem {
	protected final Block wallBlock;
	private final Direction attachmentDirection;

	public StandingAndWallBlockItem(Block block, Block wallBlock, Direction attachmentDirection, Properties properties) {
		super(block, properties);
		this.wallBlock = wallBlock;
		this.attachmentDirection = attachmentDirection;
	}

	@Override
	protected @Nullable BlockState getPlacementState(BlockPlaceContext context) {
		BlockState wallState = wallBlock.getStateForPlacement(context);
		for (Direction direction : context.getNearestLookingDirections()) {
			if (direction == attachmentDirection.getOpposite()) {
				continue;
			}
			BlockState candidate = direction == attachmentDirection
					? getBlock().getStateForPlacement(context) : wallState;
			if (candidate != null && canPlace(context, candidate)) {
				return candidate;
			}
		}
		return null;
	}
}
