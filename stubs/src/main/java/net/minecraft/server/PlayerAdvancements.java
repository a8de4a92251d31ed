// Stand-in for Minecraft's PlayerAdvancements: one player's progress, keyed by advancement id and criterion.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerAdvancements {
    private final ServerAdvancementManager manager;
    private final ServerPlayer player;
    private final Map<Identifier, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    /** The advancements this player can make progress on. */
    public ServerAdvancementManager manager() {
        return manager;
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement.id(), id -> new AdvancementProgress(advancement.value().requirements()));
    }

    /** Grants one criterion; false when it was already granted or is not a criterion of the advancement. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        if (!advancement.value().criteria().containsKey(criterion)) {
            return false;
        }
        return getOrStartProgress(advancement).grantProgress(criterion);
    }
}
