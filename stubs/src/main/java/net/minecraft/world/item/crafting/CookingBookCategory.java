// Stand-in for Minecraft's CookingBookCategory: the recipe book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum CookingBookCategory implements StringRepresentable {
	FOOD;

	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
