// Stand-in for Minecraft's SimpleCookingRecipeBuilder: smelting, smoking and campfire recipes.
package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder {
	private SimpleCookingRecipeBuilder(String type, CookingBookCategory bookCategory, ItemLike result,
			Ingredient ingredient, float experience, int cookingTime) {
		super(type, result, 1);
		json.addProperty("category", bookCategory.getSerializedName());
		json.add("ingredient", ingredient(ingredient));
		json.addProperty("experience", experience);
		json.addProperty("cookingtime", cookingTime);
	}

	/**
	 * category is ignored in all three factories of this stub; Minecraft uses it to place the
	 * recipe's unlock advancement under a category folder.
	 */
	public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category,
			CookingBookCategory bookCategory, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:smelting", bookCategory, result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder smoking(Ingredient ingredient, RecipeCategory category, ItemLike result,
			float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:smoking", CookingBookCategory.FOOD, result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result,
			float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:campfire_cooking", CookingBookCategory.FOOD, result, ingredient, experience, cookingTime);
	}
}
