/*
 * Declares the deferred registrations for crop, berry-bush and wild-plant blocks, their seed and
 * produce items, and the foods made from them. Blocks go through VLBlocks.BLOCKS and items through
 * VLItems.ITEMS. Crop and bush blocks reach their items only through suppliers, so fields declared
 * further down are read when a block is built, not while this class initializes. Seeds and berries
 * are BlockItems that place their crop or bush, and the three private factories supply the shared
 * block properties. Calling the empty init loads the class, which runs every field initializer and
 * so queues all these registrations.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.block.VLBerryBushBlock;
import com.valtatia.block.VLCerealCropBlock;
import com.valtatia.block.VLRootCropBlock;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Crops, wild plants and food items.
 */
public final class VLCropsAndFood {
    /**
     * Holds only static registrations and is never instantiated.
     */
    private VLCropsAndFood() {
    }

    // Loot tables
    public static final ResourceKey<LootTable> HARVEST_CLOUDBERRY_BUSH = ResourceKey.create(
            Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "gameplay/harvest_cloudberry_bush"));
    /**
     * Like the cloudberry key, this names a loot table under the mod namespace at gameplay/...,
     * and it is handed to the matching bush block below.
     */
    public static final ResourceKey<LootTable> HARVEST_LINGONBERRY_BUSH = ResourceKey.create(
            Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "gameplay/harvest_lingonberry_bush"));
    /**
     * Key built the same way as the harvest keys, under the gameplay/ path.
     */
    public static final ResourceKey<LootTable> WILD_CROP_SEEDS = ResourceKey.create(
            Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "gameplay/wild_crop_seeds"));

    // Crop blocks; seed items are declared further down, so they are referenced through the class name
    public static final DeferredBlock<VLCerealCropBlock> BARLEY = VLBlocks.BLOCKS.registerBlock("barley",
            props -> new VLCerealCropBlock(() -> VLCropsAndFood.BARLEY_SEEDS.get(), props), VLCropsAndFood::cropProps);

    /**
     * Same shape as BARLEY: RYE_SEEDS is read inside the lambda, only when the block is
     * constructed, because at this point in class initialization that field is still null.
     */
    public static final DeferredBlock<VLCerealCropBlock> RYE = VLBlocks.BLOCKS.registerBlock("rye",
            props -> new VLCerealCropBlock(() -> VLCropsAndFood.RYE_SEEDS.get(), props), VLCropsAndFood::cropProps);

    /**
     * Root crops use VLRootCropBlock but share cropProps with the cereals; only the block class
     * and the seed supplier differ.
     */
    public static final DeferredBlock<VLRootCropBlock> TURNIPS = VLBlocks.BLOCKS.registerBlock("turnips",
            props -> new VLRootCropBlock(() -> VLCropsAndFood.TURNIP_SEEDS.get(), props), VLCropsAndFood::cropProps);

    public static final DeferredBlock<VLRootCropBlock> CABBAGES = VLBlocks.BLOCKS.registerBlock("cabbages",
            props -> new VLRootCropBlock(() -> VLCropsAndFood.CABBAGE_SEEDS.get(), props), VLCropsAndFood::cropProps);

    /**
     * A bush gets a supplier for its berry item and the loot table key declared above, and uses
     * bushProps instead of cropProps.
     */
    public static final DeferredBlock<VLBerryBushBlock> CLOUDBERRY_BUSH = VLBlocks.BLOCKS.registerBlock("cloudberry_bush",
            props -> new VLBerryBushBlock(() -> VLCropsAndFood.CLOUDBERRIES.get(), HARVEST_CLOUDBERRY_BUSH, props), VLCropsAndFood::bushProps);

    public static final DeferredBlock<VLBerryBushBlock> LINGONBERRY_BUSH = VLBlocks.BLOCKS.registerBlock("lingonberry_bush",
            props -> new VLBerryBushBlock(() -> VLCropsAndFood.LINGONBERRIES.get(), HARVEST_LINGONBERRY_BUSH, props), VLCropsAndFood::bushProps);

    // Wild plants
    public static final DeferredBlock<BushBlock> WILD_TURNIP = VLBlocks.BLOCKS.registerBlock("wild_turnip",
            BushBlock::new, VLCropsAndFood::wildPlantProps);

    /**
     * Plain BushBlock with no item supplier or loot key, unlike the crops and bushes above.
     */
    public static final DeferredBlock<BushBlock> WILD_CABBAGE = VLBlocks.BLOCKS.registerBlock("wild_cabbage",
            BushBlock::new, VLCropsAndFood::wildPlantProps);

    // Items
    public static final DeferredItem<Item> BARLEY_ITEM = VLItems.ITEMS.registerSimpleItem("barley");
    /**
     * The item "rye" shares its path with the rye crop block; blocks and items live in separate
     * registries, so the two ids do not clash.
     */
    public static final DeferredItem<Item> RYE_ITEM = VLItems.ITEMS.registerSimpleItem("rye");

    /**
     * A BlockItem that places the BARLEY crop; useItemDescriptionPrefix gives it an item
     * translation key instead of the crop block's.
     */
    public static final DeferredItem<Item> BARLEY_SEEDS = VLItems.ITEMS.registerItem("barley_seeds",
            props -> new BlockItem(BARLEY.get(), props.useItemDescriptionPrefix()));

    public static final DeferredItem<Item> RYE_SEEDS = VLItems.ITEMS.registerItem("rye_seeds",
            props -> new BlockItem(RYE.get(), props.useItemDescriptionPrefix()));

    /**
     * Turnip and cabbage produce are plain food items that cannot be placed; planting goes through
     * the separate seed items.
     */
    public static final DeferredItem<Item> TURNIP = VLItems.ITEMS.registerItem("turnip",
            props -> new Item(props.food(VLFoods.TURNIP)));

    public static final DeferredItem<Item> TURNIP_SEEDS = VLItems.ITEMS.registerItem("turnip_seeds",
            props -> new BlockItem(TURNIPS.get(), props.useItemDescriptionPrefix()));

    public static final DeferredItem<Item> CABBAGE = VLItems.ITEMS.registerItem("cabbage",
            props -> new Item(props.food(VLFoods.CABBAGE)));

    public static final DeferredItem<Item> CABBAGE_SEEDS = VLItems.ITEMS.registerItem("cabbage_seeds",
            props -> new BlockItem(CABBAGES.get(), props.useItemDescriptionPrefix()));

    /**
     * One item is both food and a BlockItem, so it can be eaten or used to place a cloudberry
     * bush.
     */
    public static final DeferredItem<Item> CLOUDBERRIES = VLItems.ITEMS.registerItem("cloudberries",
            props -> new BlockItem(CLOUDBERRY_BUSH.get(), props.useItemDescriptionPrefix().food(VLFoods.BERRIES)));

    public static final DeferredItem<Item> LINGONBERRIES = VLItems.ITEMS.registerItem("lingonberries",
            props -> new BlockItem(LINGONBERRY_BUSH.get(), props.useItemDescriptionPrefix().food(VLFoods.BERRIES)));

    public static final DeferredItem<Item> BARLEY_BREAD = VLItems.ITEMS.registerItem("barley_bread",
            props -> new Item(props.food(VLFoods.BARLEY_BREAD)));

    public static final DeferredItem<Item> RYE_BREAD = VLItems.ITEMS.registerItem("rye_bread",
            props -> new Item(props.food(VLFoods.RYE_BREAD)));

    public static final DeferredItem<Item> ROASTED_TURNIP = VLItems.ITEMS.registerItem("roasted_turnip",
            props -> new Item(props.food(VLFoods.ROASTED_TURNIP)));

    /**
     * stacksTo(1) keeps stews unstackable, and usingConvertsTo leaves an empty bowl once one is
     * eaten.
     */
    public static final DeferredItem<Item> TURNIP_STEW = VLItems.ITEMS.registerItem("turnip_stew",
            props -> new Item(props.stacksTo(1).food(VLFoods.TURNIP_STEW).usingConvertsTo(Items.BOWL)));

    public static final DeferredItem<Item> CABBAGE_STEW = VLItems.ITEMS.registerItem("cabbage_stew",
            props -> new Item(props.stacksTo(1).food(VLFoods.CABBAGE_STEW).usingConvertsTo(Items.BOWL)));

    /**
     * Preserves stack to 16 and leave a glass bottle once eaten; both berry kinds share the
     * PRESERVES food values.
     */
    public static final DeferredItem<Item> CLOUDBERRY_PRESERVES = VLItems.ITEMS.registerItem("cloudberry_preserves",
            props -> new Item(props.stacksTo(16).food(VLFoods.PRESERVES)
                    .usingConvertsTo(Items.GLASS_BOTTLE)));

    public static final DeferredItem<Item> LINGONBERRY_PRESERVES = VLItems.ITEMS.registerItem("lingonberry_preserves",
            props -> new Item(props.stacksTo(16).food(VLFoods.PRESERVES)
                    .usingConvertsTo(Items.GLASS_BOTTLE)));

    // Block items for wild plants
    public static final DeferredItem<BlockItem> WILD_TURNIP_ITEM = VLItems.ITEMS.registerSimpleBlockItem(WILD_TURNIP);
    /**
     * Wild plants get default block items from their blocks, with no extra properties.
     */
    public static final DeferredItem<BlockItem> WILD_CABBAGE_ITEM = VLItems.ITEMS.registerSimpleBlockItem(WILD_CABBAGE);

    /**
     * Lists all 19 items above; it must stay after them, since an earlier position would read null
     * fields and List.of rejects nulls. New items have to be added here by hand.
     */
    public static final List<DeferredItem<? extends Item>> ALL_ITEMS = List.of(
            BARLEY_ITEM, RYE_ITEM,
            BARLEY_SEEDS, RYE_SEEDS,
            TURNIP, TURNIP_SEEDS,
            CABBAGE, CABBAGE_SEEDS,
            CLOUDBERRIES, LINGONBERRIES,
            BARLEY_BREAD, RYE_BREAD, ROASTED_TURNIP, TURNIP_STEW, CABBAGE_STEW,
            CLOUDBERRY_PRESERVES, LINGONBERRY_PRESERVES,
            WILD_TURNIP_ITEM, WILD_CABBAGE_ITEM);

    /**
     * randomTicks lets the crop receive random ticks; noCollision, instabreak and
     * PushReaction.DESTROY make it walk-through, instantly broken and destroyed when a piston
     * pushes it.
     */
    private static BlockBehaviour.Properties cropProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .noCollision()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP)
                .pushReaction(PushReaction.DESTROY);
    }

    /**
     * Unlike cropProps there is no instabreak; forceSolidOff keeps the bush from being treated as
     * solid.
     */
    private static BlockBehaviour.Properties bushProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .forceSolidOff()
                .randomTicks()
                .noCollision()
                .sound(SoundType.SWEET_BERRY_BUSH)
                .pushReaction(PushReaction.DESTROY);
    }

    /**
     * replaceable lets a placed block take the wild plant's space, as with grass; without
     * randomTicks these plants receive no random ticks.
     */
    private static BlockBehaviour.Properties wildPlantProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .replaceable()
                .noCollision()
                .instabreak()
                .sound(SoundType.CROP)
                .pushReaction(PushReaction.DESTROY);
    }

    /**
     * Empty on purpose: calling it only triggers class loading.
     */
    public static void init() {}
}
