// Stand-in for Minecraft's ItemPredicate: matches a stack whose item is one of a list or in an item tag.
package net.minecraft.advancements.criterion;

import java.util.Arrays;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Checks only the item; Minecraft's ItemPredicate also checks count and components.
 */
public record ItemPredicate(Optional<HolderSet<Item>> items) {
	public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			holderSetCodec(BuiltInRegistries.ITEM).optionalFieldOf("items").forGetter(ItemPredicate::items)
	).apply(instance, ItemPredicate::new));

	/**
	 * Reads only a list of ids, while Minecraft's holder set codec also accepts a single id or a
	 * #tag.
	 */
	static <T> Codec<HolderSet<T>> holderSetCodec(Registry<T> registry) {
		return registry.byNameCodec().listOf().xmap(values -> HolderSet.direct(values.stream().map(Holder::direct).toList()),
				set -> set.stream().map(Holder::value).toList());
	}

	public boolean test(ItemStack stack) {
		return items.map(set -> set.stream().anyMatch(h -> h.value() == stack.getItem())).orElse(true);
	}

	public static final class Builder {
		private Optional<HolderSet<Item>> items = Optional.empty();

		public static Builder item() {
			return new Builder();
		}

		public Builder of(HolderGetter<Item> lookup, ItemLike... items) {
			this.items = Optional.of(HolderSet.direct(Arrays.stream(items).map(i -> i.asItem().builtInRegistryHolder()).toList()));
			return this;
		}

		public Builder of(HolderGetter<Item> lookup, TagKey<Item> tag) {
			this.items = Optional.of(lookup.getOrThrow(tag));
			return this;
		}

		public ItemPredicate build() {
			return new ItemPredicate(items);
		}
	}
}
