// Stand-in for Minecraft's SimpleCookingRecipeBuilder: smelting, smoking and campfire recipes.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final CookingBookCategory bookCategory;
    private final Item result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private String group;

    private SimpleCookingRecipeBuilder(String type, CookingBookCategory bookCategory, ItemLike result,
            Ingredient ingredient, float experience, int cookingTime) {
        this.type = type;
        this.bookCategory = bookCategory;
        this.result = result.asItem();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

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

    @Override
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public SimpleCookingRecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public JsonObject toJson(Identifier id) {
        RecipeBuilder.requireCriteria(id, criteria);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", bookCategory.name().toLowerCase(Locale.ROOT));
        if (group != null) {
            json.addProperty("group", group);
        }
        json.add("ingredient", RecipeBuilder.ingredient(ingredient));
        json.add("result", RecipeBuilder.result(result, 1));
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
        return json;
    }
}
