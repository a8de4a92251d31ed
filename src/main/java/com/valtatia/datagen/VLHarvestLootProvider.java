package com.valtatia.datagen;

import com.valtatia.block.VLBerryBushBlock;
import com.valtatia.registry.VLCropsAndFood;

import java.util.function.BiConsumer;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Data generator for the berry bush harvest tables, rolled with the block-interact parameters when
 * a ripe bush is picked by hand. A bush at age 2 gives 1 to 2 berries, a bush at age 3 gives 2 to
 * 3; younger bushes match no pool and give nothing.
 */
public record VLHarvestLootProvider(HolderLookup.Provider registries) implements LootTableSubProvider {

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		output.accept(
			VLCropsAndFood.HARVEST_CLOUDBERRY_BUSH,
			harvestTable(VLCropsAndFood.CLOUDBERRY_BUSH.get(), VLCropsAndFood.CLOUDBERRIES.get())
		);
		output.accept(
			VLCropsAndFood.HARVEST_LINGONBERRY_BUSH,
			harvestTable(VLCropsAndFood.LINGONBERRY_BUSH.get(), VLCropsAndFood.LINGONBERRIES.get())
		);
	}

	/**
	 * One pool per ripe age, each gated on the bush's own AGE, so exactly one pool rolls for a ripe
	 * bush. The counts are uniform, so the upper bound is reached as often as the lower one.
	 */
	private static LootTable.Builder harvestTable(Block bush, Item berries) {
		return LootTable.lootTable()
			.withPool(agePool(bush, berries, 2, 1.0F, 2.0F))
			.withPool(agePool(bush, berries, 3, 2.0F, 3.0F));
	}

	private static LootPool.Builder agePool(Block bush, Item berries, int age, float min, float max) {
		return LootPool.lootPool()
			.setRolls(ConstantValue.exactly(1.0F))
			.when(ageIs(bush, age))
			.add(
				LootItem.lootTableItem(berries)
					.apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
			);
	}

	private static LootItemCondition.Builder ageIs(Block bush, int age) {
		return LootItemBlockStatePropertyCondition.hasBlockStateProperties(bush)
			.setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(VLBerryBushBlock.AGE, age));
	}
}
