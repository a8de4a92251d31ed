// Stand-in for Minecraft's LootPoolEntryType: a registered kind of pool entry with its codec.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;

public record LootPoolEntryType(MapCodec<? extends LootPoolEntryContainer> codec) {
}
