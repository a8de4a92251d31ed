// Stand-in for Minecraft's Repairable component: the items (a tag or a list) that repair an item.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Repairable(Optional<TagKey<Item>> tag, List<Item> items) {

    public static Repairable of(TagKey<Item> tag) {
        return new Repairable(Optional.of(tag), List.of());
    }

    public static Repairable of(Item... items) {
        return new Repairable(Optional.empty(), List.of(items));
    }

    public boolean isValidRepairItem(ItemStack stack) {
        return tag.map(stack::is).orElse(false) || items.contains(stack.getItem());
    }
}
