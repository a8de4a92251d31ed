// Stand-in for Minecraft's RecipeProvider: the mod's recipes and the usual recipe helpers (families, planks, wood, signs, boats).
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.BlockPredicate;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public abstract class RecipeProvider {
	protected final HolderLookup.Provider registries;
	protected final RecipeOutput output;
	protected final HolderGetter<Item> items;

	protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
		this.registries = registries;
		this.output = output;
		this.items = registries.lookupOrThrow(Registries.ITEM);
	}

	protected abstract void buildRecipes();

	protected Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(items, item));
	}

	protected Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(items, tag));
	}

	protected Criterion<PlayerTrigger.TriggerInstance> insideOf(Block block) {
		return PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.location()
				.setBlock(BlockPredicate.Builder.block().of(registries.lookupOrThrow(Registries.BLOCK), block)));
	}

	protected void planksFromLogs(ItemLike planks, TagKey<Item> logs, int count) {
		ShapelessRecipeBuilder.shapeless(items, RecipeCategory.BUILDING_BLOCKS, planks, count)
				.requires(logs).group("planks").unlockedBy("has_logs", has(logs)).save(output);
	}

	protected void woodFromLogs(ItemLike wood, ItemLike log) {
		ShapedRecipeBuilder.shaped(items, RecipeCategory.BUILDING_BLOCKS, wood, 3)
				.define('#', log).pattern("##").pattern("##").group("bark").unlockedBy("has_log", has(log)).save(output);
	}

	protected void hangingSign(ItemLike sign, ItemLike strippedLog) {
		ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, sign, 6)
				.define('#', strippedLog).define('X', Items.IRON_CHAIN)
				.pattern("X X").pattern("###").pattern("###").group("hanging_sign")
				.unlockedBy("has_stripped_logs", has(strippedLog)).save(output);
	}

	protected void chestBoat(ItemLike chestBoat, ItemLike boat) {
		ShapelessRecipeBuilder.shapeless(items, RecipeCategory.TRANSPORTATION, chestBoat)
				.requires(Items.CHEST).requires(boat).group("chest_boat")
				.unlockedBy("has_boat", has(ItemTags.BOATS)).save(output);
	}

	/**
	 * flags is ignored in this stub, so every variant gets a recipe; Minecraft skips blocks whose
	 * required features are not in the given set.
	 */
	protected void generateRecipes(BlockFamily family, FeatureFlagSet flags) {
		family.getVariants().forEach((variant, block) -> {
			RecipeBuilder recipe = familyRecipe(variant, block, family.getBaseBlock());
			if (recipe != null) {
				family.getRecipeGroupPrefix().ifPresent(prefix -> recipe.group(prefix + "_" + variant.getRecipeGroup()));
				recipe.save(output);
			}
		});
	}

	private RecipeBuilder familyRecipe(BlockFamily.Variant variant, Block block, Block base) {
		return switch (variant) {
			case BUTTON -> ShapelessRecipeBuilder.shapeless(items, RecipeCategory.REDSTONE, block).requires(base);
			case DOOR -> shaped(RecipeCategory.REDSTONE, block, 3, base, "##", "##", "##");
			case FENCE -> shaped(RecipeCategory.DECORATIONS, block, 3, base, "W#W", "W#W");
			case FENCE_GATE -> shaped(RecipeCategory.REDSTONE, block, 1, base, "#W#", "#W#");
			case SIGN -> shaped(RecipeCategory.DECORATIONS, block, 3, base, "WWW", "WWW", " # ");
			case SLAB -> shaped(RecipeCategory.BUILDING_BLOCKS, block, 6, base, "WWW");
			case STAIRS -> shaped(RecipeCategory.BUILDING_BLOCKS, block, 4, base, "W  ", "WW ", "WWW");
			case PRESSURE_PLATE -> shaped(RecipeCategory.REDSTONE, block, 1, base, "WW");
			case TRAPDOOR -> shaped(RecipeCategory.REDSTONE, block, 2, base, "WWW", "WWW");
			case WALL -> shaped(RecipeCategory.DECORATIONS, block, 6, base, "WWW", "WWW");
			case WALL_SIGN -> null;
		};
	}

	private ShapedRecipeBuilder shaped(RecipeCategory category, Block block, int count, Block base, String... rows) {
		String all = String.join("", rows);
		ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(items, category, block, count).define(all.contains("W") ? 'W' : '#', base);
		if (all.contains("W") && all.contains("#")) {
			builder.define('#', Items.STICK);
		}
		for (String row : rows) {
			builder.pattern(row);
		}
		return builder;
	}

	public abstract static class Runner implements DataProvider {
		private final PackOutput.PathProvider recipePaths;
		private final CompletableFuture<HolderLookup.Provider> registries;

		protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
			this.recipePaths = packOutput.createRegistryElementsPathProvider(Registries.RECIPE);
			this.registries = registries;
		}

		protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

		@Override
		public void run(CachedOutput cache) {
			// Recipe ids are not checked in this stub and no unlock advancements are written,
			// while Minecraft's runner throws on a duplicate recipe id and writes an advancement
			// beside each recipe.
			createRecipeProvider(registries.join(), (id, recipe) -> cache.writeJson(recipePaths.json(id), recipe)).buildRecipes();
		}
	}
}
