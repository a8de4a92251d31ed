// Stand-in for Minecraft's ShapelessRecipeBuilder: a crafting recipe from a list of ingredients in any layout.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import net.minecraft.core.HolderGetter;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
	private final JsonArray ingredients = new JsonArray();

	private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		super("minecraft:crafting_shapeless", result, count);
		json.addProperty("category", category.craftingBookCategory());
		json.add("ingredients", ingredients);
	}

	public static ShapelessRecipeBuilder shapeless(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
		return shapeless(items, category, result, 1);
	}

	/**
	 * items is ignored in this stub; Minecraft's builder keeps it to resolve tags into
	 * ingredients.
	 */
	public static ShapelessRecipeBuilder shapeless(HolderGetter<Item> items, RecipeCategory category, ItemLike result, int count) {
		return new ShapelessRecipeBuilder(category, result, count);
	}

	public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
		ingredients.add(ingredient(tag));
		return this;
	}

	public ShapelessRecipeBuilder requires(ItemLike item) {
		return requires(item, 1);
	}

	public ShapelessRecipeBuilder requires(ItemLike item, int quantity) {
		for (int i = 0; i < quantity; i++) {
			ingredients.add(ingredient(item));
		}
		return this;
	}
}
