// Stand-in for Minecraft's LootItemFunctions: the vanilla loot function types, registered as minecraft:<name>.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class LootItemFunctions {
	/**
	 * Only three function types exist here; Minecraft registers many more.
	 */
	public static final LootItemFunctionType SET_COUNT = register("set_count", SetItemCountFunction.MAP_CODEC);
	public static final LootItemFunctionType APPLY_BONUS = register("apply_bonus", ApplyBonusCount.MAP_CODEC);
	public static final LootItemFunctionType EXPLOSION_DECAY = register("explosion_decay", ApplyExplosionDecay.MAP_CODEC);

	public static final Codec<LootItemFunction> ROOT_CODEC = BuiltInRegistries.LOOT_FUNCTION_TYPE.byNameCodec()
			.dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);
	public static final MapCodec<List<LootItemFunction>> FUNCTIONS = ROOT_CODEC.listOf().optionalFieldOf("functions", List.of());

	private static LootItemFunctionType register(String name, MapCodec<? extends LootItemFunction> codec) {
		return Registry.register(BuiltInRegistries.LOOT_FUNCTION_TYPE, Identifier.withDefaultNamespace(name),
				new LootItemFunctionType(codec));
	}
}
