// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (state.isAir()) {
			return false;
		}
		BlockEntity blockEntity = level.getBlockEntity(pos);
		BlockState broken = state.getBlock().playerWillDestroy(level, pos, state, player);
		ItemStack tool = player.getMainHandItem().copy();
		boolean removed = level.removeBlock(pos, false);
		if (removed && !player.isCreative()) {
			Block.dropResources(broken, level, pos, blockEntity, player, tool);
		}
		return removed;
	}
}
