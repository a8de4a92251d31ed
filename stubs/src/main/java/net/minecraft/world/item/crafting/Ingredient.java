// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts, a list of items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::encode, Ingredient::decode);

	private final HolderSet<Item> values;

	private Ingredient(HolderSet<Item> values) {
		// The game's Ingredient also refuses a list that contains air; this stub refuses only an
		// empty item list.
		if (values.unwrapKey().isEmpty() && values.size() == 0) {
			throw new IllegalArgumentException("An ingredient needs at least one item");
		}
		this.values = values;
	}

	public static Ingredient of(ItemLike... items) {
		List<Holder<Item>> holders = new ArrayList<>();
		for (ItemLike item : items) {
			holders.add(item.asItem().builtInRegistryHolder());
		}
		return new Ingredient(HolderSet.direct(holders));
	}

	@Override
	public boolean test(ItemStack stack) {
		return !stack.isEmpty() && values.contains(stack.getItem().builtInRegistryHolder());
	}

	private JsonElement encode() {
		if (values.unwrapKey().isPresent()) {
			return new JsonPrimitive("#" + values.unwrapKey().get().location());
		}
		if (values.size() == 1) {
			return new JsonPrimitive(values.get(0).getRegisteredName());
		}
		JsonArray array = new JsonArray();
		values.forEach(holder -> array.add(holder.getRegisteredName()));
		return array;
	}

	private static Ingredient decode(JsonElement json) {
		if (json.isJsonArray()) {
			List<Holder<Item>> holders = new ArrayList<>();
			json.getAsJsonArray().forEach(element -> holders.add(itemHolder(element)));
			return new Ingredient(HolderSet.direct(holders));
		}
		String id = Codec.STRING.decode(json);
		if (id.startsWith("#")) {
			TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(id.substring(1)));
			return new Ingredient(BuiltInRegistries.ITEM.getOrThrow(tag));
		}
		return new Ingredient(HolderSet.direct(itemHolder(json)));
	}

	private static Holder<Item> itemHolder(JsonElement json) {
		Identifier id = Identifier.parse(Codec.STRING.decode(json));
		return BuiltInRegistries.ITEM.get(id)
				.orElseThrow(() -> new IllegalArgumentException("Unknown item in ingredient: " + id));
	}
}
