// Stand-in for NeoForge's LootTableIdCondition: true when the table being rolled has the given id.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public record LootTableIdCondition(Identifier targetLootTableId) implements LootItemCondition {
	public static final MapCodec<LootTableIdCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Identifier.CODEC.fieldOf("loot_table_id").forGetter(LootTableIdCondition::targetLootTableId)
	).apply(instance, LootTableIdCondition::new));
	/**
	 * The type is registered into the built-in loot condition registry as soon as this class
	 * loads, while NeoForge registers it through its own deferred register.
	 */
	public static final LootItemConditionType LOOT_TABLE_ID = Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE,
			Identifier.fromNamespaceAndPath("neoforge", "loot_table_id"), new LootItemConditionType(CODEC));

	public static LootItemCondition.Builder builder(Identifier targetLootTableId) {
		return () -> new LootTableIdCondition(targetLootTableId);
	}

	@Override
	public boolean test(LootContext context) {
		return targetLootTableId.equals(context.getQueriedLootTableId());
	}

	@Override
	public LootItemConditionType getType() {
		return LOOT_TABLE_ID;
	}
}
