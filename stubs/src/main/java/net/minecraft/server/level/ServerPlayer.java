// Stand-in for Minecraft's ServerPlayer: a player on the server, with advancement progress.
package net.minecraft.server.level;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Each tick, after the player's own tick, the location and inventory triggers run, so the
 * advancements that watch where the player is and what it holds are granted. Breaking blocks goes
 * through {@link #gameMode}.
 */
public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.advancements = new PlayerAdvancements(level.getServer().getAdvancements(), this);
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

    /** Finishing a use (eating, drinking) fires the consume-item trigger with the stack as it was. */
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
        CriteriaTriggers.LOCATION.trigger(this);
        CriteriaTriggers.INVENTORY_CHANGED.trigger(this, getInventory());
    }
}
