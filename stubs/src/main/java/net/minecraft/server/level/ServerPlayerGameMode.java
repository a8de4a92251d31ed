// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block on the server (a cancelled left click keeps it).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (state.isAir() || NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos)).isCanceled()) {
			return false;
		}
		BlockEntity blockEntity = level.getBlockEntity(pos);
		BlockState broken = state.getBlock().playerWillDestroy(level, pos, state, player);
		ItemStack tool = player.getMainHandItem().copy();
		boolean removed = level.removeBlock(pos, false);
		// Drops come whenever the block is removed outside creative mode; there is no correct-tool
		// check, no tool damage and no break event, all of which Minecraft and NeoForge apply.
		if (removed && !player.isCreative()) {
			Block.dropResources(broken, level, pos, blockEntity, player, tool);
		}
		return removed;
	}
}
