// Stand-in for Minecraft's BlockLootSubProvider: block loot tables keyed by each block's loot table, with the usual table helpers.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.core.Holder;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
	protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};

	protected final HolderLookup.Provider registries;
	private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

	/**
	 * Both sets are ignored here, whereas Minecraft keeps them to skip the explosion condition for
	 * resistant items and to skip disabled blocks.
	 */
	protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
		this.registries = registries;
	}

	protected abstract void generate();

	protected Iterable<Block> getKnownBlocks() {
		return BuiltInRegistries.BLOCK;
	}

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		generate();
		Set<ResourceKey<LootTable>> done = new HashSet<>();
		for (Block block : getKnownBlocks()) {
			// Tables added for blocks outside getKnownBlocks are silently left out here, whereas
			// Minecraft throws when any added table was not used.
			block.getLootTable().filter(done::add).ifPresent(key -> output.accept(key,
					Objects.requireNonNull(map.get(key), "Missing loot table " + key.identifier())));
		}
	}

	/**
	 * Throws on a second table for the same key, whereas Minecraft's add just replaces the earlier
	 * one.
	 */
	protected void add(Block block, LootTable.Builder table) {
		ResourceKey<LootTable> key = block.getLootTable().orElseThrow();
		if (map.put(key, table) != null) {
			throw new IllegalStateException("Loot table added twice: " + key.identifier());
		}
	}

	protected void add(Block block, Function<Block, LootTable.Builder> factory) {
		add(block, factory.apply(block));
	}

	protected void dropSelf(Block block) {
		add(block, createSingleItemTable(block));
	}

	/**
	 * Always adds the survives-explosion condition, whereas Minecraft's version leaves it out for
	 * items in the explosion-resistant set.
	 */
	public LootTable.Builder createSingleItemTable(ItemLike item) {
		return LootTable.lootTable().withPool(LootPool.lootPool()
				.setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(item).when(ExplosionCondition.survivesExplosion())));
	}

	protected LootTable.Builder createSlabItemTable(Block slab) {
		return LootTable.lootTable().withPool(LootPool.lootPool()
				.setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(slab)
						.apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F))
								.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(slab)
										.setProperties(StatePropertiesPredicate.Builder.properties()
												.hasProperty(SlabBlock.TYPE, SlabType.DOUBLE))))
						.apply(ApplyExplosionDecay.explosionDecay())));
	}

	protected LootTable.Builder createDoorTable(Block door) {
		return LootTable.lootTable().withPool(LootPool.lootPool()
				.setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(door).when(ExplosionCondition.survivesExplosion()))
				.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(door)
						.setProperties(StatePropertiesPredicate.Builder.properties()
								.hasProperty(DoorBlock.HALF, DoubleBlockHalf.LOWER))));
	}

	protected LootItemCondition.Builder hasShears() {
		return MatchTool.toolMatches(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), Items.SHEARS));
	}

	/**
	 * Built as a bonus-level table condition with chance 0 at level 0 and 1 at level 1, whereas
	 * Minecraft's helper is a tool match on a Silk Touch enchantment, so the written JSON differs.
	 */
	protected LootItemCondition.Builder hasSilkTouch() {
		return BonusLevelTableCondition.bonusLevelFlatChance(enchantment(Enchantments.SILK_TOUCH), 0.0F, 1.0F);
	}

	protected LootItemCondition.Builder hasShearsOrSilkTouch() {
		return hasShears().or(hasSilkTouch());
	}

	protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> other) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).when(hasShearsOrSilkTouch()).otherwise(other)));
	}

	protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
		Holder<Enchantment> fortune = enchantment(Enchantments.FORTUNE);
		return createSilkTouchOrShearsDispatchTable(leaves, LootItem.lootTableItem(sapling)
						.when(ExplosionCondition.survivesExplosion())
						.when(BonusLevelTableCondition.bonusLevelFlatChance(fortune, chances)))
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
						.when(hasShearsOrSilkTouch().invert())
						.add(LootItem.lootTableItem(Items.STICK)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
								.apply(ApplyExplosionDecay.explosionDecay())
								.when(BonusLevelTableCondition.bonusLevelFlatChance(fortune,
										0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F))));
	}

	protected LootTable.Builder createCropDrops(Block crop, Item grownCrop, Item seeds, LootItemCondition.Builder grown) {
		Holder<Enchantment> fortune = enchantment(Enchantments.FORTUNE);
		return LootTable.lootTable()
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
						.add(LootItem.lootTableItem(grownCrop).when(grown).otherwise(LootItem.lootTableItem(seeds))))
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
						.when(grown)
						.add(LootItem.lootTableItem(seeds)
								.apply(ApplyBonusCount.addBonusBinomialDistributionCount(fortune, 0.5714286F, 3))))
				.apply(ApplyExplosionDecay.explosionDecay());
	}

	private Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
		return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
	}
}
