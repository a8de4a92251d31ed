// Stand-in for Minecraft's SingleItemRecipeBuilder: stonecutting recipes, one ingredient to a count of a result.
package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends RecipeBuilder {
	private SingleItemRecipeBuilder(Ingredient ingredient, ItemLike result, int count) {
		super("minecraft:stonecutting", result, count);
		json.add("ingredient", ingredient(ingredient));
	}

	public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
		return new SingleItemRecipeBuilder(ingredient, result, count);
	}
}
