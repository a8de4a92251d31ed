// Stand-in for Minecraft's LootPool: rolls its entries a number of times, picking one by weight each roll.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions,
        List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPoolEntries.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(LootPool::conditions),
            LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(LootPool::functions),
            NumberProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            NumberProviders.CODEC.fieldOf("bonus_rolls").forGetter(LootPool::bonusRolls)
    ).apply(instance, LootPool::new));

    public static Builder lootPool() {
        return new Builder();
    }

    /** When the pool's conditions pass: rolls + bonus rolls * luck times, one weighted pick each. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        Consumer<ItemStack> decorated = stack -> {
            for (LootItemFunction function : functions) {
                stack = function.apply(stack, context);
            }
            output.accept(stack);
        };
        int count = rolls.getInt(context) + (int) Math.floor(bonusRolls.getFloat(context) * context.getLuck());
        for (int i = 0; i < count; i++) {
            addRandomItem(decorated, context);
        }
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolSingletonContainer> candidates = new ArrayList<>();
        int totalWeight = 0;
        for (LootPoolEntryContainer entry : entries) {
            List<LootPoolSingletonContainer> yielded = new ArrayList<>();
            entry.expand(context, yielded::add);
            for (LootPoolSingletonContainer candidate : yielded) {
                int weight = candidate.getWeight(context.getLuck());
                if (weight > 0) {
                    candidates.add(candidate);
                    totalWeight += weight;
                }
            }
        }
        if (candidates.isEmpty()) {
            return;
        }
        if (candidates.size() == 1) {
            candidates.get(0).createItemStack(output, context);
            return;
        }
        int pick = context.getRandom().nextInt(totalWeight);
        for (LootPoolSingletonContainer candidate : candidates) {
            pick -= candidate.getWeight(context.getLuck());
            if (pick < 0) {
                candidate.createItemStack(output, context);
                return;
            }
        }
    }

    public static final class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder setBonusRolls(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        @Override
        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        public LootPool build() {
            return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, bonusRolls);
        }
    }
}
