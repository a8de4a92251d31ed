// Stand-in for Minecraft's SimpleCriterionTrigger: grants the player's loaded criteria of this trigger whose conditions match.
package net.minecraft.advancements.criterion;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    /**
     * For every not yet done criterion of this trigger in the server's advancements: grants it when
     * its player predicate (if any) matches the player and {@code test} accepts its conditions.
     */
    @SuppressWarnings("unchecked")
    protected void trigger(ServerPlayer player, Predicate<T> test) {
        PlayerAdvancements progress = player.getAdvancements();
        for (AdvancementHolder holder : progress.manager().getAllAdvancements()) {
            for (Map.Entry<String, Criterion<?>> entry : holder.value().criteria().entrySet()) {
                Criterion<?> criterion = entry.getValue();
                if (criterion.trigger() != this || progress.getOrStartProgress(holder).isCriterionDone(entry.getKey())) {
                    continue;
                }
                T instance = (T) criterion.triggerInstance();
                boolean playerMatches = instance.player().map(p -> p.matches(player)).orElse(true);
                if (playerMatches && test.test(instance)) {
                    progress.award(holder, entry.getKey());
                }
            }
        }
    }

    /** Conditions with an optional predicate on the player. */
    public interface SimpleInstance extends CriterionTriggerInstance {
        Optional<ContextAwarePredicate> player();
    }
}
