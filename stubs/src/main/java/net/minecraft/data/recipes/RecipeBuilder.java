// Stand-in for Minecraft's RecipeBuilder: what every recipe builder shares (unlock criteria, group, saving by id).
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    RecipeBuilder group(String group);

    Item getResult();

    /** Builds the recipe's JSON; throws when it cannot be obtained (no unlock criterion). */
    JsonObject toJson(Identifier id);

    default void save(RecipeOutput output) {
        output.accept(getDefaultRecipeId(getResult()), toJson(getDefaultRecipeId(getResult())));
    }

    default void save(RecipeOutput output, String id) {
        Identifier recipeId = Identifier.parse(id);
        if (recipeId.equals(getDefaultRecipeId(getResult()))) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        output.accept(recipeId, toJson(recipeId));
    }

    static Identifier getDefaultRecipeId(ItemLike result) {
        return itemId(result);
    }

    static Identifier itemId(ItemLike item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item.asItem());
        if (id == null) {
            throw new IllegalStateException("Unregistered item in a recipe: " + item);
        }
        return id;
    }

    static JsonElement ingredient(ItemLike item) {
        return new JsonPrimitive(itemId(item).toString());
    }

    static JsonElement ingredient(TagKey<Item> tag) {
        return new JsonPrimitive("#" + tag.location());
    }

    static JsonElement ingredient(Ingredient ingredient) {
        return Ingredient.CODEC.encode(ingredient);
    }

    static JsonObject result(Item item, int count) {
        JsonObject result = new JsonObject();
        result.addProperty("id", itemId(item).toString());
        if (count != 1) {
            result.addProperty("count", count);
        }
        return result;
    }

    static void requireCriteria(Identifier id, java.util.Map<String, Criterion<?>> criteria) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
    }
}
