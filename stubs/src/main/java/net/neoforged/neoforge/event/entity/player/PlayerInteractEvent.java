// Stand-in for NeoForge's PlayerInteractEvent: a player acting on a block.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent {
	/**
	 * pos is dropped here; NeoForge's event returns it from getPos.
	 */
	protected PlayerInteractEvent(Player player, BlockPos pos) {
		super(player);
	}

	public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		public LeftClickBlock(Player player, BlockPos pos) {
			super(player, pos);
		}
	}
}
