/*
 * Builds the block loot tables for the mod's blocks during data generation. generate registers one
 * table per block through dropSelf or add. It walks the wood families, carving entries, polished
 * stone sets, crops, berry bushes, wild plants and decor blocks in turn. getKnownBlocks supplies
 * the block list that the base class checks those tables against. Slabs, doors, leaves, crops and
 * wild plants get shaped tables from base-class factories or from wildPlantDrops; the rest drop
 * themselves.
 */
package com.valtatia.datagen;

import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLWoodFamily;

import java.util.Set;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Loot tables for Viking Legacy blocks.
 */
public final class VLBlockLootProvider extends BlockLootSubProvider {

    public VLBlockLootProvider(HolderLookup.Provider registries) {
        // The empty set leaves every item subject to explosion decay, and enabling all feature
        // flags keeps any block from being skipped as disabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        for (VLWoodFamily family : VLBlocks.WOOD_FAMILIES) {
            dropSelf(family.log.get());
            dropSelf(family.strippedLog.get());
            dropSelf(family.wood.get());
            dropSelf(family.strippedWood.get());
            dropSelf(family.planks.get());
            dropSelf(family.stairs.get());
            // The slab table drops two items when the slab state is double and one otherwise, so
            // merging two slabs into one block loses nothing.
            add(family.slab.get(), this::createSlabItemTable);
            dropSelf(family.fence.get());
            dropSelf(family.fenceGate.get());
            // The door table drops only for the lower half, so breaking a two-block door yields
            // one door item, not two.
            add(family.door.get(), this::createDoorTable);
            dropSelf(family.trapdoor.get());
            dropSelf(family.pressurePlate.get());
            dropSelf(family.button.get());
            dropSelf(family.sign.get());
            dropSelf(family.hangingSign.get());
            dropSelf(family.sapling.get());
            // Leaves drop themselves with shears or silk touch; otherwise they roll this family's
            // own sapling at the Fortune-scaled sapling chances, plus sticks.
            add(family.leaves.get(),
                    leaves -> createLeavesDrops(leaves, family.sapling.get(), NORMAL_LEAVES_SAPLING_CHANCES));
        }

        // Carved blocks drop the carved block itself, not the source block they were carved from.
        for (VLCarving.Entry entry : VLCarving.ENTRIES) {
            dropSelf(entry.carved().get());
        }
        dropSelf(VLCarving.POLISHED_END_STONE.get());
        dropSelf(VLCarving.POLISHED_END_STONE_STAIRS.get());
        add(VLCarving.POLISHED_END_STONE_SLAB.get(), this::createSlabItemTable);
        dropSelf(VLCarving.POLISHED_END_STONE_WALL.get());
        dropSelf(VLCarving.POLISHED_NETHERRACK.get());
        dropSelf(VLCarving.POLISHED_NETHERRACK_STAIRS.get());
        add(VLCarving.POLISHED_NETHERRACK_SLAB.get(), this::createSlabItemTable);
        dropSelf(VLCarving.POLISHED_NETHERRACK_WALL.get());
        dropSelf(VLCarving.POLISHED_PRISMARINE.get());
        dropSelf(VLCarving.POLISHED_PRISMARINE_STAIRS.get());
        add(VLCarving.POLISHED_PRISMARINE_SLAB.get(), this::createSlabItemTable);
        dropSelf(VLCarving.POLISHED_PRISMARINE_WALL.get());

        for (VLCarving.StoneEntry entry : VLCarving.STONE_ENTRIES) {
            dropSelf(entry.carved().get());
        }

        // Crops drop the grown product plus seeds at full growth, the seed otherwise.
        LootItemCondition.Builder barleyMax = LootItemBlockStatePropertyCondition.hasBlockStateProperties(VLCropsAndFood.BARLEY.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(BlockStateProperties.AGE_7, 7));
        // The maturity condition is bound to the block it was built for, so each crop needs its
        // own copy; AGE_7 equal to 7 is the last growth stage.
        add(VLCropsAndFood.BARLEY.get(), createCropDrops(VLCropsAndFood.BARLEY.get(),
                VLCropsAndFood.BARLEY_ITEM.get(), VLCropsAndFood.BARLEY_SEEDS.get(), barleyMax));
        LootItemCondition.Builder ryeMax = LootItemBlockStatePropertyCondition.hasBlockStateProperties(VLCropsAndFood.RYE.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(BlockStateProperties.AGE_7, 7));
        add(VLCropsAndFood.RYE.get(), createCropDrops(VLCropsAndFood.RYE.get(),
                VLCropsAndFood.RYE_ITEM.get(), VLCropsAndFood.RYE_SEEDS.get(), ryeMax));
        LootItemCondition.Builder turnipMax = LootItemBlockStatePropertyCondition.hasBlockStateProperties(VLCropsAndFood.TURNIPS.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(BlockStateProperties.AGE_7, 7));
        add(VLCropsAndFood.TURNIPS.get(), createCropDrops(VLCropsAndFood.TURNIPS.get(),
                VLCropsAndFood.TURNIP.get(), VLCropsAndFood.TURNIP_SEEDS.get(), turnipMax));
        LootItemCondition.Builder cabbageMax = LootItemBlockStatePropertyCondition.hasBlockStateProperties(VLCropsAndFood.CABBAGES.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(BlockStateProperties.AGE_7, 7));
        add(VLCropsAndFood.CABBAGES.get(), createCropDrops(VLCropsAndFood.CABBAGES.get(),
                VLCropsAndFood.CABBAGE.get(), VLCropsAndFood.CABBAGE_SEEDS.get(), cabbageMax));

        // Bushes drop one berry item whatever the state or tool, and never the bush block itself.
        add(VLCropsAndFood.CLOUDBERRY_BUSH.get(), block -> createSingleItemTable(VLCropsAndFood.CLOUDBERRIES.get()));
        add(VLCropsAndFood.LINGONBERRY_BUSH.get(), block -> createSingleItemTable(VLCropsAndFood.LINGONBERRIES.get()));
        // Wild plants reuse the seed and produce items of the farmed turnip and cabbage crops.
        add(VLCropsAndFood.WILD_TURNIP.get(),
                block -> wildPlantDrops(block, VLCropsAndFood.TURNIP_SEEDS.get(), VLCropsAndFood.TURNIP.get()));
        add(VLCropsAndFood.WILD_CABBAGE.get(),
                block -> wildPlantDrops(block, VLCropsAndFood.CABBAGE_SEEDS.get(), VLCropsAndFood.CABBAGE.get()));

        for (DeferredBlock<? extends Block> decor : VLDecorBlocks.ALL) {
            Block block = decor.get();
            // Decor slabs go through the slab table so a double slab drops two; every other decor
            // block drops itself.
            if (block instanceof SlabBlock) {
                add(block, this::createSlabItemTable);
            } else {
                dropSelf(block);
            }
        }
    }

    /** Wild plants: the plant itself with shears or silk touch, otherwise seeds and occasionally the produce. */
    private LootTable.Builder wildPlantDrops(Block plant, Item seeds, Item produce) {
        // The Fortune holder must be resolved from the registry lookup before the bonus-count
        // function can refer to it; lookupOrThrow stops generation if the enchantment registry is
        // absent.
        HolderLookup.RegistryLookup<Enchantment> enchantments = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        // The seed count is uniform from 1 to 2, and then Fortune adds a uniform bonus from 0 to
        // its level. For example, Fortune III gives 1 to 5 seeds per break.
        LootPoolSingletonContainer.Builder<?> normalSeeds = LootItem.lootTableItem(seeds)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                .apply(ApplyBonusCount.addUniformBonusCount(enchantments.getOrThrow(Enchantments.FORTUNE)));
        AnyOfCondition.Builder collectedWithTool = this.hasShears().or(this.hasSilkTouch());
        // The dispatch table gives the plant itself when shears or silk touch are used and the
        // seed entry otherwise. The added pool is separate, so it repeats the inverted tool
        // condition; without it, shearing would also roll produce. Produce drops as a single item
        // on 12% of other breaks.
        return this.createSilkTouchOrShearsDispatchTable(plant, normalSeeds)
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                        .when(collectedWithTool.invert())
                        .add(LootItem.lootTableItem(produce)
                                .when(LootItemRandomChanceCondition.randomChance(0.12F))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Limits the known blocks to entries of the VLBlocks.BLOCKS register, casting each
        // holder's value to Block. Each of these blocks needs a table for its loot-table key from
        // the add or dropSelf calls in generate.
        return VLBlocks.BLOCKS.getEntries().stream()
                .map(e -> (Block) e.get())
                .toList();
    }
}
