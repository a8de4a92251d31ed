// Stand-in for Minecraft's LootTable: pools rolled against loot parameters to give item stacks; a table read by its id passes them through the global loot modifiers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

import org.jspecify.annotations.Nullable;

public record LootTable(Optional<ContextKeySet> paramSet, List<LootPool> pools, List<LootItemFunction> functions,
		@Nullable Identifier lootTableId) {
	public static final LootTable EMPTY = new LootTable(Optional.empty(), List.of(), List.of());

	/**
	 * The random_sequence field is not read here, unlike Minecraft's codec.
	 */
	public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			LootContextParamSets.CODEC.optionalFieldOf("type").forGetter(LootTable::paramSet),
			LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(LootTable::pools),
			LootItemFunctions.FUNCTIONS.forGetter(LootTable::functions)
	).apply(instance, LootTable::new));

	public LootTable(Optional<ContextKeySet> paramSet, List<LootPool> pools, List<LootItemFunction> functions) {
		this(paramSet, pools, functions, null);
	}

	public static Builder lootTable() {
		return new Builder();
	}

	public List<ItemStack> getRandomItems(LootParams params) {
		List<ItemStack> items = new ArrayList<>();
		getRandomItems(params, items::add);
		return items;
	}

	public void getRandomItems(LootParams params, Consumer<ItemStack> output) {
		LootContext context = new LootContext(params, params.getLevel().getRandom());
		List<ItemStack> items = new ArrayList<>();
		// Stacks above their max size are passed on whole here, while Minecraft splits them into
		// full stacks.
		getRandomItemsRaw(context, items::add);
		if (lootTableId != null) {
			context.setQueriedLootTableId(lootTableId);
			for (IGlobalLootModifier modifier : params.getLevel().getServer().reloadableRegistries().lootModifiers()) {
				items = modifier.apply(items, context);
			}
		}
		items.forEach(output);
	}

	public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
		for (LootPool pool : pools) {
			pool.addRandomItems(stack -> {
				ItemStack result = LootItemFunction.applyAll(functions, stack, context);
				if (!result.isEmpty()) {
					output.accept(result);
				}
			}, context);
		}
	}

	public static final class Builder {
		private final List<LootPool> pools = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private Optional<ContextKeySet> paramSet = Optional.empty();

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.build());
			return this;
		}

		public Builder setParamSet(ContextKeySet paramSet) {
			this.paramSet = Optional.of(paramSet);
			return this;
		}

		public Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		public LootTable build() {
			return new LootTable(paramSet, List.copyOf(pools), List.copyOf(functions));
		}
	}
}
