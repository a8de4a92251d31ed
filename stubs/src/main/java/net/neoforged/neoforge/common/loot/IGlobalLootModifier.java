// Stand-in for NeoForge's IGlobalLootModifier: a modifier of the drops of the loot tables it matches, read and written with its "type".
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
	Codec<IGlobalLootModifier> DIRECT_CODEC = Codec.STRING.dispatch("type", IGlobalLootModifier::typeId,
			type -> AddTableLootModifier.CODEC);

	List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);

	String typeId();

	MapCodec<? extends IGlobalLootModifier> codec();
}
