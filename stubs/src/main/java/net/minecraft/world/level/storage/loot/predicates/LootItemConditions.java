// Stand-in for Minecraft's LootItemConditions: the vanilla loot condition types, registered as minecraft:<name>.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers only eight condition types; Minecraft's class registers more, such as
 * entity_properties and killed_by_player.
 */
public final class LootItemConditions {
	public static final LootItemConditionType INVERTED = register("inverted", InvertedLootItemCondition.MAP_CODEC);
	public static final LootItemConditionType ANY_OF = register("any_of", AnyOfCondition.MAP_CODEC);
	public static final LootItemConditionType RANDOM_CHANCE = register("random_chance", LootItemRandomChanceCondition.MAP_CODEC);
	public static final LootItemConditionType BLOCK_STATE_PROPERTY = register("block_state_property", LootItemBlockStatePropertyCondition.MAP_CODEC);
	public static final LootItemConditionType MATCH_TOOL = register("match_tool", MatchTool.MAP_CODEC);
	public static final LootItemConditionType SURVIVES_EXPLOSION = register("survives_explosion", ExplosionCondition.MAP_CODEC);
	public static final LootItemConditionType LOCATION_CHECK = register("location_check", LocationCheck.MAP_CODEC);
	public static final LootItemConditionType TABLE_BONUS = register("table_bonus", BonusLevelTableCondition.MAP_CODEC);

	public static final Codec<LootItemCondition> TYPED_CODEC = BuiltInRegistries.LOOT_CONDITION_TYPE.byNameCodec()
			.dispatch("condition", LootItemCondition::getType, LootItemConditionType::codec);

	private static LootItemConditionType register(String name, MapCodec<? extends LootItemCondition> codec) {
		return Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, Identifier.withDefaultNamespace(name),
				new LootItemConditionType(codec));
	}
}
