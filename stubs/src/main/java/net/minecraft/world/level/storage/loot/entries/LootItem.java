// Stand-in for Minecraft's LootItem: a pool entry that drops one of an item (before functions).
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootItem extends LootPoolSingletonContainer {
	/**
	 * The codec has no weight or quality fields, unlike Minecraft's singleton entries.
	 */
	public static final MapCodec<LootItem> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(entry -> entry.item),
			LootItemCondition.CONDITIONS.forGetter(LootPoolEntryContainer::conditions),
			LootItemFunctions.FUNCTIONS.forGetter(LootPoolSingletonContainer::functions)
	).apply(instance, LootItem::new));

	private final Item item;

	private LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions, functions);
		this.item = item;
	}

	public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
		return new ItemBuilder(item.asItem());
	}

	@Override
	protected ItemStack createBaseStack(LootContext context) {
		return new ItemStack(item);
	}

	@Override
	public LootPoolEntryType getType() {
		return LootPoolEntries.ITEM;
	}

	private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
		private final Item item;

		ItemBuilder(Item item) {
			this.item = item;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item, List.copyOf(conditions), List.copyOf(functions));
		}
	}
}
