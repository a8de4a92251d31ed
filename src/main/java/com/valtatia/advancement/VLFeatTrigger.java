/*
 * Defines one advancement trigger whose instances carry a feat id and an optional player
 * predicate, with a record codec for serialisation. Calling trigger with a player and a feat id
 * satisfies every listening instance that names that feat. Advancements build criteria through
 * TriggerInstance.feat.
 */
package com.valtatia.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * One reusable criterion for every feat that needs granting programmatically: a feat id filter
 * instead of a trigger class per feat.
 */
public final class VLFeatTrigger extends SimpleCriterionTrigger<VLFeatTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, String feat) {
        // Exact, case-sensitive match: firing "seax_kill" passes only instances whose feat is
        // "seax_kill".
        trigger(player, instance -> instance.feat().equals(feat));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, String feat)
            implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                Codec.STRING.fieldOf("feat").forGetter(TriggerInstance::feat)
        ).apply(instance, TriggerInstance::new));

        public static Criterion<TriggerInstance> feat(String feat) {
            // The player predicate is empty, so any player who fires the feat satisfies it. FEAT
            // must be registered before this is called.
            return VLCriteria.FEAT.get().createCriterion(new TriggerInstance(Optional.empty(), feat));
        }
    }
}
