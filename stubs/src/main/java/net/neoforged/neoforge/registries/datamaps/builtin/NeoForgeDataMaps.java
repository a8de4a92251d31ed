// Stand-in for NeoForge's NeoForgeDataMaps: the built-in data maps the mod fills.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public final class NeoForgeDataMaps {
	public static final DataMapType<Item, Compostable> COMPOSTABLES = new DataMapType<>(
			Identifier.fromNamespaceAndPath("neoforge", "compostables"), Registries.ITEM, Compostable.CODEC);

	public static final DataMapType<Block, Strippable> STRIPPABLES = new DataMapType<>(
			Identifier.fromNamespaceAndPath("neoforge", "strippables"), Registries.BLOCK, Strippable.CODEC);
}
