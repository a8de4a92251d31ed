// Stand-in for NeoForge's AddTableLootModifier: adds the drops of another loot table, rolled in the same context.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.Arrays;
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
            LootItemCondition.DIRECT_CODEC.listOf().fieldOf("conditions").forGetter(m -> Arrays.asList(m.conditions)),
            com.mojang.serialization.Codec.INT.fieldOf("priority").forGetter(LootModifier::priority),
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
        List<ItemStack> out = new ArrayList<>(generatedLoot);
        context.getLevel().getServer().reloadableRegistries().getLootTable(table).getRandomItems(context.getParams(), out::add);
        return out;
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
