// Stand-in for Minecraft's ShapedRecipeBuilder: a crafting recipe with a pattern and a key of ingredients.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderGetter;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
	private final JsonObject key = new JsonObject();
	private final JsonArray pattern = new JsonArray();

	private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		super("minecraft:crafting_shaped", result, count);
		json.addProperty("category", category.craftingBookCategory());
		json.add("key", key);
		json.add("pattern", pattern);
	}

	public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
		return shaped(items, category, result, 1);
	}

	public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result, int count) {
		return new ShapedRecipeBuilder(category, result, count);
	}

	public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
		key.add(symbol.toString(), ingredient(tag));
		return this;
	}

	/**
	 * A symbol defined twice is overwritten in this stub; Minecraft throws for a symbol already
	 * defined and for the space symbol.
	 */
	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		key.add(symbol.toString(), ingredient(item));
		return this;
	}

	/**
	 * Rows of differing width are accepted in this stub, while Minecraft throws when a row's width
	 * differs from the others.
	 */
	public ShapedRecipeBuilder pattern(String row) {
		pattern.add(row);
		return this;
	}
}
