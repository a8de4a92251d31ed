// Stand-in for Minecraft's RecipeBuilder: what every recipe builder shares (type, group, result, saving by id).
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

public abstract class RecipeBuilder {
	protected final JsonObject json = new JsonObject();
	private final Identifier defaultId;

	RecipeBuilder(String type, ItemLike result, int count) {
		defaultId = itemId(result);
		json.addProperty("type", type);
		JsonObject resultJson = new JsonObject();
		resultJson.addProperty("id", defaultId.toString());
		if (count != 1) {
			resultJson.addProperty("count", count);
		}
		json.add("result", resultJson);
	}

	/**
	 * The criterion is dropped in this stub; Minecraft keeps it for the recipe's unlock
	 * advancement and refuses to save a recipe that has none.
	 */
	public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		return this;
	}

	public RecipeBuilder group(String group) {
		json.addProperty("group", group);
		return this;
	}

	public void save(RecipeOutput output) {
		output.accept(defaultId, json);
	}

	/**
	 * No check is made in this stub; Minecraft throws when the given id equals the result's
	 * default id.
	 */
	public void save(RecipeOutput output, String id) {
		output.accept(Identifier.parse(id), json);
	}

	static Identifier itemId(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem());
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
}
