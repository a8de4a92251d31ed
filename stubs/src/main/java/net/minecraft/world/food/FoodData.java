// Stand-in for Minecraft's FoodData: a player's food level (0 to 20) and saturation.
package net.minecraft.world.food;

/**
 * This stub has no exhaustion or ticking, so food never drops, starves or heals.
 */
public class FoodData {
	public static final int MAX_FOOD = 20;

	private int foodLevel = MAX_FOOD;
	private float saturationLevel = 5.0F;

	public void eat(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(foodLevel + nutrition, MAX_FOOD));
		saturationLevel = Math.max(0.0F, Math.min(saturationLevel + saturation, foodLevel));
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean needsFood() {
		return foodLevel < MAX_FOOD;
	}
}
