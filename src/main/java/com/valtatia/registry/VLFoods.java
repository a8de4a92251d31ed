/*
 * Food values shared by the mod's edible items; each sets only nutrition and a saturation
 * modifier, with no effects or eating-speed changes. The builder turns the modifier into
 * saturation as nutrition × modifier × 2. Roasted turnip therefore gives 5 × 0.6 × 2 = 6.0, and
 * berries only 2 × 0.1 × 2 = 0.4.
 */
package com.valtatia.registry;

import net.minecraft.world.food.FoodProperties;

/**
 * Hardcoded food-property constants for every VL food / drink item.
 */
public final class VLFoods {

    // --- Raw produce --------------------------------------------------------
    public static final FoodProperties TURNIP =
            new FoodProperties.Builder().nutrition(2).saturationModifier(0.4F).build();
    public static final FoodProperties CABBAGE =
            new FoodProperties.Builder().nutrition(2).saturationModifier(0.4F).build();

    // --- Cooked produce -----------------------------------------------------
    public static final FoodProperties ROASTED_TURNIP =
            new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build();
    public static final FoodProperties BARLEY_BREAD =
            new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build();
    /**
     * Same nutrition as barley bread, but the 0.7 modifier raises saturation from 6.0 to 7.0.
     */
    public static final FoodProperties RYE_BREAD =
            new FoodProperties.Builder().nutrition(5).saturationModifier(0.7F).build();

    // --- Stews --------------------------------------------------------------
    public static final FoodProperties TURNIP_STEW =
            new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build();
    public static final FoodProperties CABBAGE_STEW =
            new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build();

    // --- Berries / preserves ------------------------------------------------
    public static final FoodProperties BERRIES =
            new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build();
    /**
     * Highest values in this class: 7 nutrition and 7 × 0.7 × 2 = 9.8 saturation.
     */
    public static final FoodProperties PRESERVES =
            new FoodProperties.Builder().nutrition(7).saturationModifier(0.7F).build();

    private VLFoods() {
    }
}
