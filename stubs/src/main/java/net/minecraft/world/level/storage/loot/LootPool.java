// Stand-in for Minecraft's LootPool: rolls its entries a number of times, picking one of those that apply each roll.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions,
		List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
	/**
	 * bonus_rolls is required here, while Minecraft's codec defaults it to 0.
	 */
	public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			LootPoolEntries.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
			LootItemCondition.CONDITIONS.forGetter(LootPool::conditions),
			LootItemFunctions.FUNCTIONS.forGetter(LootPool::functions),
			NumberProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
			NumberProviders.CODEC.fieldOf("bonus_rolls").forGetter(LootPool::bonusRolls)
	).apply(instance, LootPool::new));

	public static Builder lootPool() {
		return new Builder();
	}

	public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
		if (!LootItemCondition.allPass(conditions, context)) {
			return;
		}
		// bonusRolls is ignored here; Minecraft adds bonus rolls scaled by the context's luck.
		for (int roll = rolls.getInt(context); roll > 0; roll--) {
			List<LootPoolSingletonContainer> candidates = new ArrayList<>();
			entries.forEach(entry -> entry.expand(context, candidates::add));
			if (!candidates.isEmpty()) {
				// Every candidate has the same chance here, while Minecraft picks by each entry's
				// weight and quality with luck.
				LootPoolSingletonContainer pick = candidates.get(candidates.size() == 1 ? 0 : context.getRandom().nextInt(candidates.size()));
				output.accept(LootItemFunction.applyAll(functions, pick.createItemStack(context), context));
			}
		}
	}

	public static final class Builder extends ConditionUserBuilder<Builder> {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);

		public Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		public Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		public LootPool build() {
			return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, ConstantValue.exactly(0.0F));
		}
	}
}
