// Stand-in for NeoForge's AddTableLootModifier: adds the drops of another loot table, rolled with the same loot context.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AddTableLootModifier extends LootModifier {
	public static final MapCodec<AddTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.DIRECT_CODEC.listOf().fieldOf("conditions").forGetter(m -> List.of(m.conditions)),
			Codec.INT.fieldOf("priority").forGetter(m -> m.priority),
			Identifier.CODEC.fieldOf("table").forGetter(m -> m.table.identifier())
	).apply(instance, (conditions, priority, table) -> new AddTableLootModifier(
			conditions.toArray(LootItemCondition[]::new), priority, ResourceKey.create(Registries.LOOT_TABLE, table))));

	private final ResourceKey<LootTable> table;

	public AddTableLootModifier(LootItemCondition[] conditions, int priority, ResourceKey<LootTable> table) {
		super(conditions, priority);
		this.table = table;
	}

	@Override
	protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
		// Rolled stacks are added as they are here, whereas NeoForge first passes them through
		// LootTable.createStackSplitter to split oversized stacks.
		context.getLevel().getServer().reloadableRegistries().getLootTable(table).getRandomItemsRaw(context, generatedLoot::add);
		return generatedLoot;
	}

	@Override
	public String typeId() {
		return "neoforge:add_table";
	}

	@Override
	public MapCodec<AddTableLootModifier> codec() {
		return CODEC;
	}
}
