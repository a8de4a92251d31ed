// Stand-in for Minecraft's ServerPlayer: a player on the server, with advancement progress.
package net.minecraft.server.level;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public MinecraftServer getServer() {
		return serverLevel().getServer();
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	protected void completeUsingItem() {
		ItemStack used = useItem.copy();
		super.completeUsingItem();
		if (!used.isEmpty()) {
			CriteriaTriggers.CONSUME_ITEM.trigger(this, used);
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Both triggers fire on every tick here; Minecraft checks location only every 20 ticks and
		// fires inventory_changed only when a slot changes.
		CriteriaTriggers.LOCATION.trigger(this);
		CriteriaTriggers.INVENTORY_CHANGED.trigger(this, getInventory());
	}
}
