/*
 * Builds two seed loot tables during data generation, one for short grass and one for tall grass,
 * each with a barley pool and a rye pool. generate looks up the enchantment, item and block
 * registries and builds one not-shears condition that every pool shares. It then hands these to
 * two static pool builders. Every pool rolls once, and each seed entry drops with a 1-in-8 chance.
 * The tall grass table has two pools per seed, one for each half that can be broken. Each of these
 * checks that the other half of the plant stands next to the broken half.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLCropsAndFood;

import java.util.function.BiConsumer;

import net.minecraft.advancements.criterion.BlockPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record VLWildSeedLootProvider(HolderLookup.Provider registries) implements LootTableSubProvider {
	/**
	 * Key of the tall grass table, under the mod namespace; the short grass table's key comes from
	 * VLCropsAndFood instead.
	 */
	public static final ResourceKey<LootTable> TALL_GRASS_CROP_SEEDS =
		ResourceKey.create(
			Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "gameplay/wild_crop_seeds_from_tall_grass")
		);

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
		HolderLookup.RegistryLookup<Item> itemRegistry =
			registries.lookupOrThrow(Registries.ITEM);
		// Inverted shears match: a pool using this fails when the breaking tool is shears and is
		// allowed otherwise, so shearing grass never drops these seeds.
		LootItemCondition.Builder withoutShears = MatchTool.toolMatches(
			ItemPredicate.Builder.item().of(itemRegistry, Items.SHEARS)
		).invert();

		// Barley and rye are separate pools rolled independently, so one break can yield both
		// seeds, one of them, or neither.
		output.accept(
			VLCropsAndFood.WILD_CROP_SEEDS,
			LootTable.lootTable()
				.withPool(
					shortGrassSeedPool(
						VLCropsAndFood.BARLEY_SEEDS.get(),
						withoutShears,
						enchantments.getOrThrow(Enchantments.FORTUNE)
					)
				)
				.withPool(
					shortGrassSeedPool(
						VLCropsAndFood.RYE_SEEDS.get(),
						withoutShears,
						enchantments.getOrThrow(Enchantments.FORTUNE)
					)
				)
		);

		HolderLookup.RegistryLookup<Block> blockRegistry =
			registries.lookupOrThrow(Registries.BLOCK);
		// Lower-half pools look one block up (offset 1) for an upper half; upper-half pools look
		// one block down (offset -1) for a lower half. Because the broken state has a single HALF
		// value, only one pair of pools can pass, so each seed rolls at most once per evaluation.
		output.accept(
			TALL_GRASS_CROP_SEEDS,
			LootTable.lootTable()
				.withPool(
					tallGrassSeedPool(
						VLCropsAndFood.BARLEY_SEEDS.get(),
						DoubleBlockHalf.LOWER,
						DoubleBlockHalf.UPPER,
						1,
						blockRegistry,
						withoutShears
					)
				)
				.withPool(
					tallGrassSeedPool(
						VLCropsAndFood.RYE_SEEDS.get(),
						DoubleBlockHalf.LOWER,
						DoubleBlockHalf.UPPER,
						1,
						blockRegistry,
						withoutShears
					)
				)
				.withPool(
					tallGrassSeedPool(
						VLCropsAndFood.BARLEY_SEEDS.get(),
						DoubleBlockHalf.UPPER,
						DoubleBlockHalf.LOWER,
						-1,
						blockRegistry,
						withoutShears
					)
				)
				.withPool(
					tallGrassSeedPool(
						VLCropsAndFood.RYE_SEEDS.get(),
						DoubleBlockHalf.UPPER,
						DoubleBlockHalf.LOWER,
						-1,
						blockRegistry,
						withoutShears
					)
				)
		);
	}

	/**
	 * One roll, blocked by shears; the seed passes its 0.125 chance, then Fortune adds a uniform
	 * bonus with multiplier 2 (up to 6 extra at Fortune III), and explosion decay may drop items
	 * when the break came from an explosion.
	 */
	private static LootPool.Builder shortGrassSeedPool(
		Item seed,
		LootItemCondition.Builder withoutShears,
		Holder<Enchantment> fortune
	) {
		return LootPool.lootPool()
			.setRolls(ConstantValue.exactly(1.0F))
			.when(withoutShears)
			.add(
				LootItem.lootTableItem(seed)
					.when(LootItemRandomChanceCondition.randomChance(0.125F))
					.apply(ApplyBonusCount.addUniformBonusCount(fortune, 2))
					.apply(ApplyExplosionDecay.explosionDecay())
			);
	}

	/**
	 * Unlike the short grass pool there is no Fortune bonus; the entry must survive explosion and
	 * then pass the same 0.125 chance.
	 */
	private static LootPool.Builder tallGrassSeedPool(
		Item seed,
		DoubleBlockHalf brokenHalf,
		DoubleBlockHalf counterpartHalf,
		int counterpartOffset,
		HolderLookup.RegistryLookup<Block> blockRegistry,
		LootItemCondition.Builder withoutShears
	) {
		// Three pool conditions must all hold: not shears, broken tall grass has HALF equal to
		// brokenHalf, and the block at the offset is tall grass with counterpartHalf. For example,
		// breaking a lower half at y=64 checks y=65 for an upper half.
		return LootPool.lootPool()
			.setRolls(ConstantValue.exactly(1.0F))
			.when(withoutShears)
			.when(
				LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.TALL_GRASS)
					.setProperties(
						StatePropertiesPredicate.Builder.properties().hasProperty(DoublePlantBlock.HALF, brokenHalf)
					)
			)
			.when(
				LocationCheck.checkLocation(
					LocationPredicate.Builder.location().setBlock(
						BlockPredicate.Builder.block()
							.of(blockRegistry, Blocks.TALL_GRASS)
							.setProperties(
								StatePropertiesPredicate.Builder.properties()
									.hasProperty(DoublePlantBlock.HALF, counterpartHalf)
							)
					),
					new BlockPos(0, counterpartOffset, 0)
				)
			)
			.add(
				LootItem.lootTableItem(seed)
					.when(ExplosionCondition.survivesExplosion())
					.when(LootItemRandomChanceCondition.randomChance(0.125F))
			);
	}
}
