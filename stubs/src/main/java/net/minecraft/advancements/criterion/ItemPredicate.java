// Stand-in for Minecraft's ItemPredicate: matches a stack by its item (a list of items or an item tag).
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;

public record ItemPredicate(Optional<HolderSet<Item>> items, List<Holder<Enchantment>> enchantments) {
    /** "items": "#ns:tag", or a list of item ids. */
    static final Codec<HolderSet<Item>> ITEMS_CODEC = Codec.of(set -> {
        if (set.unwrapKey().isPresent()) {
            return new JsonPrimitive("#" + set.unwrapKey().get().location());
        }
        JsonArray array = new JsonArray();
        set.forEach(h -> array.add(h.getRegisteredName()));
        return array;
    }, json -> {
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(json.getAsString().substring(1)));
            return BuiltInRegistries.ITEM.getOrThrow(tag);
        }
        List<String> ids = json.isJsonArray() ? Codec.STRING.listOf().decode(json) : List.of(Codec.STRING.decode(json));
        return HolderSet.direct(ids.stream().map(id -> (Holder<Item>) BuiltInRegistries.ITEM.get(Identifier.parse(id))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item " + id))).toList());
    });

    /** "predicates": {"minecraft:enchantments": [{"enchantments": id, "levels": {"min": 1}}, ...]}. */
    private static final Codec<List<Holder<Enchantment>>> ENCHANTMENTS_CODEC = Codec.of(list -> {
        JsonArray array = new JsonArray();
        for (Holder<Enchantment> enchantment : list) {
            JsonObject entry = new JsonObject();
            entry.add("enchantments", ApplyBonusCount.ENCHANTMENT_CODEC.encode(enchantment));
            JsonObject levels = new JsonObject();
            levels.addProperty("min", 1);
            entry.add("levels", levels);
            array.add(entry);
        }
        JsonObject predicates = new JsonObject();
        predicates.add("minecraft:enchantments", array);
        return predicates;
    }, json -> {
        JsonElement list = json.getAsJsonObject().get("minecraft:enchantments");
        if (list == null) {
            return List.of();
        }
        List<Holder<Enchantment>> enchantments = new ArrayList<>();
        for (JsonElement entry : list.getAsJsonArray()) {
            enchantments.add(ApplyBonusCount.ENCHANTMENT_CODEC.decode(entry.getAsJsonObject().get("enchantments")));
        }
        return List.copyOf(enchantments);
    });

    public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ITEMS_CODEC.optionalFieldOf("items").forGetter(ItemPredicate::items),
            ENCHANTMENTS_CODEC.optionalFieldOf("predicates", List.of()).forGetter(ItemPredicate::enchantments)
    ).apply(instance, ItemPredicate::new));

    /** The item is one of the items (if given) and carries each enchantment (if given). */
    public boolean test(ItemStack stack) {
        for (Holder<Enchantment> enchantment : enchantments) {
            if (EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack) < 1) {
                return false;
            }
        }
        if (items.isEmpty()) {
            return true;
        }
        HolderSet<Item> set = items.get();
        if (set.unwrapKey().isPresent()) {
            return stack.is(set.unwrapKey().get());
        }
        return set.stream().anyMatch(h -> h.value() == stack.getItem());
    }

    public static final class Builder {
        private Optional<HolderSet<Item>> items = Optional.empty();
        private final List<Holder<Enchantment>> enchantments = new ArrayList<>();

        private Builder() {
        }

        public static Builder item() {
            return new Builder();
        }

        /** Any one of the items matches. */
        public Builder of(HolderGetter<Item> lookup, ItemLike... items) {
            this.items = Optional.of(HolderSet.direct(Arrays.stream(items)
                    .map(i -> (Holder<Item>) lookup.getOrThrow(BuiltInRegistries.ITEM.getResourceKey(i.asItem())
                            .orElseThrow(() -> new IllegalStateException("Unregistered item " + i))))
                    .toList()));
            return this;
        }

        public Builder of(HolderGetter<Item> lookup, TagKey<Item> tag) {
            this.items = Optional.of(lookup.getOrThrow(tag));
            return this;
        }

        /** The stack must carry the enchantment (level 1 or more). */
        public Builder withEnchantment(Holder<Enchantment> enchantment) {
            enchantments.add(enchantment);
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(items, List.copyOf(enchantments));
        }
    }
}
