// Stand-in for Minecraft's PlayerTrigger (the location trigger): granted when the player predicate matches the player.
package net.minecraft.advancements.criterion;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger extends SimpleCriterionTrigger<PlayerTrigger.TriggerInstance> {
	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer player) {
		trigger(player, instance -> true);
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {
		public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player)
		).apply(instance, TriggerInstance::new));

		public static Criterion<TriggerInstance> located(EntityPredicate.Builder player) {
			return CriteriaTriggers.LOCATION.createCriterion(new TriggerInstance(Optional.of(new ContextAwarePredicate(player.build()))));
		}

		public static Criterion<TriggerInstance> located(LocationPredicate.Builder location) {
			return located(EntityPredicate.Builder.entity().located(location));
		}
	}
}
