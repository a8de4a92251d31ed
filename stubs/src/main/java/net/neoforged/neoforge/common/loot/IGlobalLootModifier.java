// Stand-in for NeoForge's IGlobalLootModifier: a modifier of the drops of the loot tables it matches, written with its "type".
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;

public interface IGlobalLootModifier {
	String typeId();

	MapCodec<? extends IGlobalLootModifier> codec();
}
