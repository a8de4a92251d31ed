// Stand-in for Minecraft's InventoryChangeTrigger: granted when the player's inventory holds a match for every item predicate.
package net.minecraft.advancements.criterion;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer player, Inventory inventory) {
		trigger(player, instance -> instance.matches(inventory));
	}

	/**
	 * Has no slots field; Minecraft's TriggerInstance also checks counts of full, empty and
	 * occupied slots.
	 */
	public record TriggerInstance(Optional<ContextAwarePredicate> player, List<ItemPredicate> items)
			implements SimpleCriterionTrigger.SimpleInstance {
		public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
				ItemPredicate.CODEC.listOf().optionalFieldOf("items", List.of()).forGetter(TriggerInstance::items)
		).apply(instance, TriggerInstance::new));

		public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) {
			return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(Optional.empty(),
					Arrays.stream(items).map(ItemPredicate.Builder::build).toList()));
		}

		public boolean matches(Inventory inventory) {
			return items.stream().allMatch(predicate -> IntStream.range(0, inventory.getContainerSize())
					.mapToObj(inventory::getItem).anyMatch(stack -> !stack.isEmpty() && predicate.test(stack)));
		}
	}
}
