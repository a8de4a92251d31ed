// Stand-in for Minecraft's ModelLocationUtils: model ids of blocks ("ns:block/name") and items ("ns:item/name").
package net.minecraft.client.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModelLocationUtils {
	public static Identifier getModelLocation(Block block, String suffix) {
		return location(BuiltInRegistries.BLOCK.getKey(block), "block/", suffix);
	}

	public static Identifier getModelLocation(Item item) {
		return getModelLocation(item, "");
	}

	public static Identifier getModelLocation(Item item, String suffix) {
		return location(BuiltInRegistries.ITEM.getKey(item), "item/", suffix);
	}

	private static Identifier location(Identifier id, String prefix, String suffix) {
		return Identifier.fromNamespaceAndPath(id.getNamespace(), prefix + id.getPath() + suffix);
	}
}
