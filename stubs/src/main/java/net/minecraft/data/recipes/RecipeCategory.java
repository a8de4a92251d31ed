// Stand-in for Minecraft's RecipeCategory: the recipe book tab a recipe belongs to.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	BUILDING_BLOCKS("building"),
	DECORATIONS("misc"),
	REDSTONE("redstone"),
	TRANSPORTATION("misc"),
	TOOLS("equipment"),
	COMBAT("equipment"),
	FOOD("misc"),
	MISC("misc");

	private final String craftingBookCategory;

	RecipeCategory(String craftingBookCategory) {
		this.craftingBookCategory = craftingBookCategory;
	}

	String craftingBookCategory() {
		return craftingBookCategory;
	}
}
