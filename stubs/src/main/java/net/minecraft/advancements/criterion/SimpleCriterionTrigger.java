// Stand-in for Minecraft's SimpleCriterionTrigger: grants the player's loaded criteria of this trigger whose conditions match.
package net.minecraft.advancements.criterion;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	@SuppressWarnings("unchecked")
	protected void trigger(ServerPlayer player, Predicate<T> test) {
		for (AdvancementHolder holder : player.getServer().getAdvancements().getAllAdvancements()) {
			holder.value().criteria().forEach((name, criterion) -> {
				if (criterion.trigger() == this && ((T) criterion.triggerInstance()).player().map(p -> p.matches(player)).orElse(true)
						&& test.test((T) criterion.triggerInstance())) {
					// Sets the progress directly, while Minecraft grants through the player's
					// registered listeners and PlayerAdvancements.award, which also gives rewards
					// and announcements.
					player.getAdvancements().getOrStartProgress(holder).grantProgress(name);
				}
			});
		}
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
		Optional<ContextAwarePredicate> player();
	}
}
