// Stand-in for Minecraft's ItemTags: the vanilla item tag keys the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Holds only some of Minecraft's item tag keys.
 */
public final class ItemTags {
	public static final TagKey<Item> ARMOR_ENCHANTABLE = create("armor_enchantable");
	public static final TagKey<Item> AXES = create("axes");
	public static final TagKey<Item> BOATS = create("boats");
	public static final TagKey<Item> BOW_ENCHANTABLE = create("bow_enchantable");
	public static final TagKey<Item> CHEST_ARMOR = create("chest_armor");
	public static final TagKey<Item> CHEST_ARMOR_ENCHANTABLE = create("chest_armor_enchantable");
	public static final TagKey<Item> CHEST_BOATS = create("chest_boats");
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("durability_enchantable");
	public static final TagKey<Item> FENCE_GATES = create("fence_gates");
	public static final TagKey<Item> FIRE_ASPECT_ENCHANTABLE = create("fire_aspect_enchantable");
	public static final TagKey<Item> FOOT_ARMOR = create("foot_armor");
	public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = create("foot_armor_enchantable");
	public static final TagKey<Item> HANGING_SIGNS = create("hanging_signs");
	public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
	public static final TagKey<Item> HEAD_ARMOR_ENCHANTABLE = create("head_armor_enchantable");
	public static final TagKey<Item> IRON_TOOL_MATERIALS = create("iron_tool_materials");
	public static final TagKey<Item> LEAVES = create("leaves");
	public static final TagKey<Item> LEG_ARMOR = create("leg_armor");
	public static final TagKey<Item> LEG_ARMOR_ENCHANTABLE = create("leg_armor_enchantable");
	public static final TagKey<Item> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Item> MELEE_WEAPON_ENCHANTABLE = create("melee_weapon_enchantable");
	public static final TagKey<Item> MINING_ENCHANTABLE = create("mining_enchantable");
	public static final TagKey<Item> PLANKS = create("planks");
	public static final TagKey<Item> SAPLINGS = create("saplings");
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = create("sharp_weapon_enchantable");
	public static final TagKey<Item> SIGNS = create("signs");
	public static final TagKey<Item> SLABS = create("slabs");
	public static final TagKey<Item> SPEARS = create("spears");
	public static final TagKey<Item> STAIRS = create("stairs");
	public static final TagKey<Item> SWORDS = create("swords");
	public static final TagKey<Item> TRIDENT_ENCHANTABLE = create("trident_enchantable");
	public static final TagKey<Item> WALLS = create("walls");
	public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Item> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Item> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Item> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");
	public static final TagKey<Item> WOOL = create("wool");

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
	}
}
