/*
 * Generates the mod's recipe data when the data generator runs. The nested Runner hands the
 * registry lookup and a recipe sink to a new provider, and its buildRecipes writes every recipe
 * into that sink. A loop over the wood families covers the per-species recipes. After it, the
 * stone, decor, food, tool and armor recipes are written one at a time through the vanilla builder
 * classes, with small helpers for the repeated shapes. A recipe saved without an explicit id is
 * keyed by its result item, so each extra recipe for the same result passes its own id to save.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLItems;
import com.valtatia.registry.VLWoodFamily;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

/**
 * Final, and its only constructor is private, so the nested Runner is the only place that makes
 * instances.
 */
public final class VLRecipeProvider extends RecipeProvider {

    /**
     * The lookup and sink passed to super come back as the inherited registries and output fields,
     * which every builder and helper below reads.
     */
    private VLRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    /**
     * Builds an item tag in the mod namespace from the species name. For example, "alder" gives
     * valtatia:alder_logs.
     */
    private static TagKey<Item> logsTag(String species) {
        // Only the tag key is built here, so which logs count is decided by the tag's own data.
        // With no such tag entries, the planks recipe has nothing to match.
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, species + "_logs"));
    }

    /**
     * Every recipe is written to this.output as it is built, so order has no effect on the result
     * beyond the id rules. The one hard rule is that no two saves may share an id.
     */
    @Override
    protected void buildRecipes() {
        // Per-species wood recipes: block family, planks, wood, hanging sign.
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            // Recipes for the species' block family.
            this.generateRecipes(VLBlockFamilies.FAMILIES.get(f), FeatureFlags.DEFAULT_FLAGS);

            // 4 planks from the species' *_logs tag.
            planksFromLogs(f.planks.get(), logsTag(f.name), 4);

            // Wood from logs, stripped wood from stripped logs.
            woodFromLogs(f.wood.get(), f.log.get());
            // Stripped wood takes stripped logs and plain wood takes plain logs, so each pair
            // needs its own call. Swapping the arguments would give a recipe that turns bark logs
            // into stripped wood.
            woodFromLogs(f.strippedWood.get(), f.strippedLog.get());

            // Hanging sign from stripped logs.
            hangingSign(f.hangingSignItem.get(), f.strippedLog.get());
        }

        // Boats from planks; chest boats from the matching boat.
        boat(VLItems.NORWAY_SPRUCE_BOAT.get(),  VLBlocks.NORWAY_SPRUCE.planks.get());
        // Boats are listed by hand, outside the wood-family loop, so a species added to
        // WOOD_FAMILIES gets no boat or chest boat until lines are added here.
        boat(VLItems.SCOTS_PINE_BOAT.get(),     VLBlocks.SCOTS_PINE.planks.get());
        boat(VLItems.ROWAN_BOAT.get(),          VLBlocks.ROWAN.planks.get());
        boat(VLItems.ALDER_BOAT.get(),          VLBlocks.ALDER.planks.get());
        // Each chest boat takes its own species' boat as input, so every pairing must name the
        // same species on both sides.
        chestBoat(VLItems.NORWAY_SPRUCE_CHEST_BOAT.get(),  VLItems.NORWAY_SPRUCE_BOAT.get());
        chestBoat(VLItems.SCOTS_PINE_CHEST_BOAT.get(),     VLItems.SCOTS_PINE_BOAT.get());
        chestBoat(VLItems.ROWAN_CHEST_BOAT.get(),          VLItems.ROWAN_BOAT.get());
        chestBoat(VLItems.ALDER_CHEST_BOAT.get(),          VLItems.ALDER_BOAT.get());

        // Polished End Stone: block family, 2x2 crafting and stonecutting from end stone.
        this.generateRecipes(VLBlockFamilies.POLISHED_END_STONE, FeatureFlags.DEFAULT_FLAGS);
        // Four end stone in a square give four polished end stone. Unlocking needs only end stone,
        // the same item used as the ingredient.
        this.twoByTwo(VLCarving.POLISHED_END_STONE.get(), Blocks.END_STONE, 4,
            "has_end_stone", Blocks.END_STONE);
        // This is a one-for-one stonecutter path. It needs an explicit id because the 2x2 recipe
        // above already holds the default id of the polished block.
        SingleItemRecipeBuilder.stonecutting(
                Ingredient.of(Blocks.END_STONE),
                RecipeCategory.BUILDING_BLOCKS, VLCarving.POLISHED_END_STONE.get(), 1)
            .unlockedBy("has_end_stone", has(Blocks.END_STONE))
            .save(this.output, "valtatia:polished_end_stone_from_end_stone_stonecutting");

        // Polished Netherrack: block family, 2x2 crafting, stonecutting, plus an explicit wall stonecutting recipe.
        this.generateRecipes(VLBlockFamilies.POLISHED_NETHERRACK, FeatureFlags.DEFAULT_FLAGS);
        // Same structure as the end stone section: a 2x2 square gives 4, then the stonecutter
        // gives 1 for 1.
        this.twoByTwo(VLCarving.POLISHED_NETHERRACK.get(), Blocks.NETHERRACK, 4,
            "has_netherrack", Blocks.NETHERRACK);
        SingleItemRecipeBuilder.stonecutting(
                Ingredient.of(Blocks.NETHERRACK),
                RecipeCategory.BUILDING_BLOCKS, VLCarving.POLISHED_NETHERRACK.get(), 1)
            .unlockedBy("has_netherrack", has(Blocks.NETHERRACK))
            .save(this.output, "valtatia:polished_netherrack_from_netherrack_stonecutting");
        // One polished netherrack gives one wall in the stonecutter. The explicit id keeps it
        // clear of any recipe saved under the wall's default id, such as one the block family may
        // produce.
        SingleItemRecipeBuilder.stonecutting(
                Ingredient.of(VLCarving.POLISHED_NETHERRACK.get()),
                RecipeCategory.BUILDING_BLOCKS, VLCarving.POLISHED_NETHERRACK_WALL.get(), 1)
            .unlockedBy("has_polished_netherrack", has(VLCarving.POLISHED_NETHERRACK.get()))
            .save(this.output, "valtatia:polished_netherrack_wall_from_stonecutting");

        // Polished Prismarine: 2x2 crafting + stonecutter, plus an explicit wall stonecutting recipe.
        this.generateRecipes(VLBlockFamilies.POLISHED_PRISMARINE, FeatureFlags.DEFAULT_FLAGS);
        // Mirrors the netherrack section step for step. The ids follow the same result_from_source
        // naming, which keeps all of them unique.
        this.twoByTwo(VLCarving.POLISHED_PRISMARINE.get(), Blocks.PRISMARINE, 4,
            "has_prismarine", Blocks.PRISMARINE);
        SingleItemRecipeBuilder.stonecutting(
                Ingredient.of(Blocks.PRISMARINE),
                RecipeCategory.BUILDING_BLOCKS, VLCarving.POLISHED_PRISMARINE.get(), 1)
            .unlockedBy("has_prismarine", has(Blocks.PRISMARINE))
            .save(this.output, "valtatia:polished_prismarine_from_prismarine_stonecutting");
        // The unlock here is owning the polished block, not raw prismarine, so the wall recipe
        // unlocks only once the player has polished prismarine.
        SingleItemRecipeBuilder.stonecutting(
                Ingredient.of(VLCarving.POLISHED_PRISMARINE.get()),
                RecipeCategory.BUILDING_BLOCKS, VLCarving.POLISHED_PRISMARINE_WALL.get(), 1)
            .unlockedBy("has_polished_prismarine", has(VLCarving.POLISHED_PRISMARINE.get()))
            .save(this.output, "valtatia:polished_prismarine_wall_from_stonecutting");

        // Decor block families.
        for (BlockFamily fam : VLBlockFamilies.DECOR.values()) {
            // The families decide which derived shapes get recipes, so adding a family to DECOR is
            // enough to give it recipes here. Two families with the same members would clash on
            // ids.
            this.generateRecipes(fam, FeatureFlags.DEFAULT_FLAGS);
        }

        // Thatch 2x2 shaped from wheat, rye or barley.
        this.thatchFrom(Items.WHEAT, "thatch", "has_wheat");
        // Any name other than "thatch" is saved under an explicit id. This stops the rye and
        // barley versions from taking the wheat recipe's default thatch id.
        this.thatchFrom(VLCropsAndFood.RYE_ITEM.get(), "thatch_from_rye", "has_rye");
        this.thatchFrom(VLCropsAndFood.BARLEY_ITEM.get(), "thatch_from_barley", "has_barley");

        // Wattle and Daub: sticks, clay and mud give 8.
        ShapedRecipeBuilder.shaped(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.BUILDING_BLOCKS, VLDecorBlocks.WATTLE_AND_DAUB.get(), 8)
            .define('S', Items.STICK).define('C', Items.CLAY).define('M', Items.MUD)
            .pattern("SCS")
            .pattern("MSM")
            .pattern("SCS")
            .unlockedBy("has_clay", this.has(Items.CLAY))
            .save(this.output);

        // Rough Stone Bricks: standalone 2x2 shaped + 2 shapeless mossy variants.
        this.twoByTwo(VLDecorBlocks.ROUGH_STONE_BRICKS.get(), Items.COBBLESTONE, 4,
            "has_cobblestone", Items.COBBLESTONE);
        // Bricks plus vine, in any grid position, give one mossy brick. The second recipe makes
        // the same result from moss, so each carries its own id.
        ShapelessRecipeBuilder.shapeless(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.BUILDING_BLOCKS, VLDecorBlocks.MOSSY_ROUGH_STONE_BRICKS.get(), 1)
            .requires(VLDecorBlocks.ROUGH_STONE_BRICKS.get()).requires(Items.VINE)
            .unlockedBy("has_rough_stone_bricks", this.has(VLDecorBlocks.ROUGH_STONE_BRICKS.get()))
            .save(this.output, "valtatia:mossy_rough_stone_bricks_from_vine");
        // Both mossy recipes unlock on owning rough stone bricks rather than vine or moss, so the
        // player sees them as soon as the base bricks exist.
        ShapelessRecipeBuilder.shapeless(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.BUILDING_BLOCKS, VLDecorBlocks.MOSSY_ROUGH_STONE_BRICKS.get(), 1)
            .requires(VLDecorBlocks.ROUGH_STONE_BRICKS.get()).requires(Items.MOSS_BLOCK)
            .unlockedBy("has_rough_stone_bricks", this.has(VLDecorBlocks.ROUGH_STONE_BRICKS.get()))
            .save(this.output, "valtatia:mossy_rough_stone_bricks_from_moss");

        // Food recipes.
        var items = this.registries.lookupOrThrow(Registries.ITEM);

        // Barley and rye bread: three in a row.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.FOOD, VLCropsAndFood.BARLEY_BREAD.get())
            .define('#', VLCropsAndFood.BARLEY_ITEM.get())
            .pattern("###")
            .unlockedBy("has_barley", this.has(VLCropsAndFood.BARLEY_ITEM.get()))
            .save(this.output);

        // Like barley bread, this is one row of three, so it matches in any row of the crafting
        // grid. With no count given, it makes one loaf.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.FOOD, VLCropsAndFood.RYE_BREAD.get())
            .define('#', VLCropsAndFood.RYE_ITEM.get())
            .pattern("###")
            .unlockedBy("has_rye", this.has(VLCropsAndFood.RYE_ITEM.get()))
            .save(this.output);

        // Turnip stew — shapeless bowl + 2 turnips + a roasted turnip.
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.FOOD, VLCropsAndFood.TURNIP_STEW.get())
            .requires(Items.BOWL).requires(VLCropsAndFood.TURNIP.get(), 2).requires(VLCropsAndFood.ROASTED_TURNIP.get())
            .unlockedBy("has_turnip", this.has(VLCropsAndFood.TURNIP.get()))
            .save(this.output);

        // Cabbage stew — shapeless, 2 cabbages + a single turnip + bowl.
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.FOOD, VLCropsAndFood.CABBAGE_STEW.get())
            .requires(Items.BOWL).requires(VLCropsAndFood.CABBAGE.get(), 2).requires(VLCropsAndFood.TURNIP.get())
            .unlockedBy("has_cabbage", this.has(VLCropsAndFood.CABBAGE.get()))
            .save(this.output);

        // Roasted turnip: smelting, smoking and campfire cooking.
        SimpleCookingRecipeBuilder.smelting(
                Ingredient.of(VLCropsAndFood.TURNIP.get()),
                RecipeCategory.FOOD, CookingBookCategory.FOOD,
                VLCropsAndFood.ROASTED_TURNIP.get(), 0.35f, 200)
            .unlockedBy("has_turnip", this.has(VLCropsAndFood.TURNIP.get()))
            .save(this.output);
        // Smoking uses 100 ticks against the furnace's 200, so half the time at 20 ticks per
        // second, for the same 0.35 experience. The explicit id avoids the default id the smelting
        // recipe already holds.
        SimpleCookingRecipeBuilder.smoking(
                Ingredient.of(VLCropsAndFood.TURNIP.get()),
                RecipeCategory.FOOD, VLCropsAndFood.ROASTED_TURNIP.get(), 0.35f, 100)
            .unlockedBy("has_turnip", this.has(VLCropsAndFood.TURNIP.get()))
            .save(this.output, "valtatia:roasted_turnip_from_smoking");
        // A campfire takes 600 ticks, which is 30 seconds, for the same roasted turnip. The third
        // distinct id follows the roasted_turnip_from_ naming used for smoking.
        SimpleCookingRecipeBuilder.campfireCooking(
                Ingredient.of(VLCropsAndFood.TURNIP.get()),
                RecipeCategory.FOOD, VLCropsAndFood.ROASTED_TURNIP.get(), 0.35f, 600)
            .unlockedBy("has_turnip", this.has(VLCropsAndFood.TURNIP.get()))
            .save(this.output, "valtatia:roasted_turnip_from_campfire_cooking");

        // Preserves — shapeless: 3 berries, sugar and a glass bottle.
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.FOOD, VLCropsAndFood.CLOUDBERRY_PRESERVES.get())
            .requires(VLCropsAndFood.CLOUDBERRIES.get(), 3).requires(Items.SUGAR).requires(Items.GLASS_BOTTLE)
            .unlockedBy("has_cloudberries", this.has(VLCropsAndFood.CLOUDBERRIES.get()))
            .save(this.output);

        // Built the same way as the cloudberry preserves: three berries, sugar and a bottle make
        // five ingredients, well inside the nine-slot shapeless limit.
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.FOOD, VLCropsAndFood.LINGONBERRY_PRESERVES.get())
            .requires(VLCropsAndFood.LINGONBERRIES.get(), 3).requires(Items.SUGAR).requires(Items.GLASS_BOTTLE)
            .unlockedBy("has_lingonberries", this.has(VLCropsAndFood.LINGONBERRIES.get()))
            .save(this.output);

        // Equipment: shaped crafting recipes, mostly built on the tough handle.

        // Tough handle: sticks around leather.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, VLItems.TOUGH_HANDLE.get())
            .define('/', Items.STICK)
            .define('L', Items.LEATHER)
            .pattern("/")
            .pattern("L")
            .pattern("/")
            .unlockedBy("has_leather", this.has(Items.LEATHER))
            .save(this.output);

        // Carving Chisel: iron ingot and tough handle, diagonal.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, VLCarving.CARVING_CHISEL.get())
            .define('#', Items.IRON_INGOT)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("# ")
            .pattern(" H")
            .unlockedBy("has_iron", this.has(Items.IRON_INGOT))
            .save(this.output);

        // Seax: iron blade over a handle.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.SEAX.get())
            .define('#', Items.IRON_INGOT)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("#")
            .pattern("H")
            .unlockedBy("has_tough_handle", this.has(VLItems.TOUGH_HANDLE.get()))
            .save(this.output);

        // Bearded Axe.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.BEARDED_AXE.get())
            .define('#', Items.IRON_INGOT)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("##")
            .pattern("#H")
            .pattern(" H")
            .unlockedBy("has_iron", this.has(Items.IRON_INGOT))
            .save(this.output);

        // Battle Axe: double-bladed.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.BATTLE_AXE.get())
            .define('#', Items.IRON_INGOT)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("# #")
            .pattern("#H#")
            .pattern(" H ")
            .unlockedBy("has_iron", this.has(Items.IRON_INGOT))
            .save(this.output);

        // Viking Spear: iron head on a two-handle haft.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.VIKING_SPEAR.get())
            .define('#', Items.IRON_INGOT)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("  #")
            .pattern(" H ")
            .pattern("H  ")
            .unlockedBy("has_tough_handle", this.has(VLItems.TOUGH_HANDLE.get()))
            .save(this.output);

        // Viking Longbow: string, sticks and a handle grip.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.VIKING_LONGBOW.get())
            .define('S', Items.STICK)
            .define('T', Items.STRING)
            .define('H', VLItems.TOUGH_HANDLE.get())
            .pattern("TS ")
            .pattern("T H")
            .pattern("TS ")
            .unlockedBy("has_tough_handle", this.has(VLItems.TOUGH_HANDLE.get()))
            .save(this.output);

        // Round Shield: planks around an iron boss.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.ROUND_SHIELD.get())
            .define('P', ItemTags.PLANKS)
            .define('I', Items.IRON_INGOT)
            .pattern(" P ")
            .pattern("PIP")
            .pattern(" P ")
            .unlockedBy("has_iron", this.has(Items.IRON_INGOT))
            .save(this.output);

        // Wool armor: hat, tunic, trousers and boots.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.WOOL_HAT.get())
            .define('W', ItemTags.WOOL)
            .pattern("WWW")
            .pattern("W W")
            .unlockedBy("has_wool", this.has(Items.WHITE_WOOL))
            .save(this.output);

        // The tunic takes 4 wool and 4 leather, leaving the top middle slot empty. 'W' is the
        // whole wool tag, so wool of any colour works in each slot.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.WOOL_TUNIC.get())
            .define('W', ItemTags.WOOL)
            .define('L', Items.LEATHER)
            .pattern("W W")
            .pattern("LWL")
            .pattern("LWL")
            .unlockedBy("has_wool", this.has(Items.WHITE_WOOL))
            .save(this.output);

        // The trousers take 6 wool and 1 leather at the waist. The two empty middle cells in the
        // lower rows keep the shape apart from the tunic.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.WOOL_TROUSERS.get())
            .define('W', ItemTags.WOOL)
            .define('L', Items.LEATHER)
            .pattern("WLW")
            .pattern("W W")
            .pattern("W W")
            .unlockedBy("has_wool", this.has(Items.WHITE_WOOL))
            .save(this.output);

        // The two-row boots shape can sit in the top two rows or the bottom two of the grid. It
        // needs 2 leather over 2 wool.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.COMBAT, VLEquipment.WOOL_BOOTS.get())
            .define('W', ItemTags.WOOL)
            .define('L', Items.LEATHER)
            .pattern("L L")
            .pattern("W W")
            .unlockedBy("has_wool", this.has(Items.WHITE_WOOL))
            .save(this.output);
    }

    // ---- Helpers --------------------------------------------------------------

    /** 2x2 shaped frame of {@code ingredient} -> {@code count} of {@code result}. */
    private void twoByTwo(ItemLike result, ItemLike ingredient, int count,
                          String criterion, ItemLike unlock) {
        // Saves under the result's default id, so a result can go through this helper only once.
        // Any other recipe for that result must be saved with an explicit id, as the stonecutting
        // ones are. The category is always BUILDING_BLOCKS.
        ShapedRecipeBuilder.shaped(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.BUILDING_BLOCKS, result, count)
            .define('#', ingredient)
            .pattern("##")
            .pattern("##")
            .unlockedBy(criterion, this.has(unlock))
            .save(this.output);
    }

    /** Thatch-from-crop 2x2 shaped recipe. recipeName is used for output-key. */
    private void thatchFrom(ItemLike ingredient, String recipeName, String criterion) {
        // All three crop variants produce 4 thatch and share the "thatch" group, so the recipe
        // book shows them as one entry. Each one unlocks on its own crop.
        var recipe = ShapedRecipeBuilder.shaped(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.BUILDING_BLOCKS, VLDecorBlocks.THATCH.get(), 4)
            .define('#', ingredient)
            .pattern("##")
            .pattern("##")
            .group("thatch")
            .unlockedBy(criterion, this.has(ingredient));
        // Only the exact name "thatch" takes the default id derived from the thatch block. For
        // that reason only one caller may pass it, or two saves would share that id.
        if (recipeName.equals("thatch")) {
            recipe.save(this.output);
        } else {
            // The name gets the mod namespace, so "thatch_from_rye" is saved as
            // valtatia:thatch_from_rye.
            recipe.save(this.output, "valtatia:" + recipeName);
        }
    }

    /** Vanilla-style boat recipe: 5 planks, U-shaped pattern. */
    private void boat(ItemLike boat, ItemLike planks) {
        // Five planks in a U shape make one boat, the default count. The recipe unlocks by
        // standing inside water, not by holding planks, and all boats share the "boat" group.
        ShapedRecipeBuilder.shaped(registries.lookupOrThrow(Registries.ITEM), RecipeCategory.TRANSPORTATION, boat)
            .define('#', planks)
            .pattern("# #")
            .pattern("###")
            .group("boat")
            .unlockedBy("in_water", this.insideOf(Blocks.WATER))
            .save(this.output);
    }

    /**
     * Connects this provider to the data generator. The superclass waits for the registries
     * future, then asks for a provider built around the resolved lookup.
     */
    public static final class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            super(packOutput, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            // A new provider is made for each call, bound to the lookup and sink the superclass
            // passes in.
            return new VLRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            // The name the data generator uses to identify this provider, for example in its log
            // output.
            return "Viking Legacy recipes";
        }
    }
}
