// Stand-in for Minecraft's BlockEntity: extra data kept at a block's position, made by its EntityBlock.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		this.type = type;
		if (!getType().isValid(blockState)) {
			throw new IllegalStateException("Invalid block entity " + getType() + " state at " + pos + ", got " + blockState);
		}
	}

	public BlockEntityType<?> getType() {
		return type;
	}
}
