// Stand-in for Minecraft's LootPoolEntries: the vanilla pool entry types, registered as minecraft:<name>.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class LootPoolEntries {
	/**
	 * Only item and alternatives exist here; Minecraft also has empty, tag, loot_table, dynamic,
	 * sequence and group.
	 */
	public static final LootPoolEntryType ITEM = register("item", LootItem.MAP_CODEC);
	public static final LootPoolEntryType ALTERNATIVES = register("alternatives", AlternativesEntry.MAP_CODEC);

	public static final Codec<LootPoolEntryContainer> CODEC = BuiltInRegistries.LOOT_POOL_ENTRY_TYPE.byNameCodec()
			.dispatch("type", LootPoolEntryContainer::getType, LootPoolEntryType::codec);

	private static LootPoolEntryType register(String name, MapCodec<? extends LootPoolEntryContainer> codec) {
		return Registry.register(BuiltInRegistries.LOOT_POOL_ENTRY_TYPE, Identifier.withDefaultNamespace(name),
				new LootPoolEntryType(codec));
	}
}
