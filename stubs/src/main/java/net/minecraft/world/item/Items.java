// Stand-in for Minecraft's Items: the vanilla items the mod and the stand-in name, registered as "minecraft:<name>".
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

public final class Items {
	public static final Item AIR = registerItem("air");
	public static final Item STICK = registerItem("stick");
	public static final Item BOWL = registerItem("bowl");
	public static final Item GLASS_BOTTLE = registerItem("glass_bottle");
	public static final Item IRON_INGOT = registerItem("iron_ingot");
	public static final Item LEATHER = registerItem("leather");
	public static final Item STRING = registerItem("string");
	public static final Item SUGAR = registerItem("sugar");
	public static final Item WHEAT = registerItem("wheat");
	/**
	 * These shears are a plain Item with durability only, while the game gives shears their own
	 * class and a tool component.
	 */
	public static final Item SHEARS = registerItem("shears", Item::new, new Item.Properties().durability(238));
	public static final Item BONE_MEAL = registerItem("bone_meal", BoneMealItem::new, new Item.Properties());
	public static final Item ARROW = registerItem("arrow", ArrowItem::new, new Item.Properties());
	public static final Item COBBLESTONE = registerBlock(Blocks.COBBLESTONE);
	public static final Item CLAY = registerBlock(Blocks.CLAY);
	public static final Item MUD = registerBlock(Blocks.MUD);
	public static final Item MOSS_BLOCK = registerBlock(Blocks.MOSS_BLOCK);
	/**
	 * Vine, white wool, chest and iron chain are plain items here, not block items that place
	 * their block as in the game. The loop below skips any block whose id already has an item.
	 */
	public static final Item VINE = registerItem("vine");
	public static final Item WHITE_WOOL = registerItem("white_wool");
	public static final Item CHEST = registerItem("chest");
	public static final Item IRON_CHAIN = registerItem("iron_chain");

	static {
		for (Block block : BuiltInRegistries.BLOCK) {
			Identifier id = BuiltInRegistries.BLOCK.getKey(block);
			if (id.getNamespace().equals(Identifier.DEFAULT_NAMESPACE) && !BuiltInRegistries.ITEM.containsKey(id)
					&& !(block instanceof AirBlock) && !(block instanceof LiquidBlock)) {
				registerBlock(block);
			}
		}
	}

	private Items() {
	}

	private static Item registerItem(String name) {
		return registerItem(name, Item::new, new Item.Properties());
	}

	private static Item registerBlock(Block block) {
		return registerItem(BuiltInRegistries.BLOCK.getKey(block).getPath(),
				props -> new BlockItem(block, props), new Item.Properties().useBlockDescriptionPrefix());
	}

	private static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		Item item = factory.apply(properties.setId(key));
		Registry.register(BuiltInRegistries.ITEM, key, item);
		return item;
	}
}
