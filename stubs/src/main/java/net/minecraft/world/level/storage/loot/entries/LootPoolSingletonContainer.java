// Stand-in for Minecraft's LootPoolSingletonContainer: an entry that makes one stack, with a weight and functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static final int DEFAULT_WEIGHT = 1;

    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions,
            List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    protected static MapCodec<Integer> weightCodec() {
        return Codec.INT.optionalFieldOf("weight", DEFAULT_WEIGHT);
    }

    protected static MapCodec<Integer> qualityCodec() {
        return Codec.INT.optionalFieldOf("quality", 0);
    }

    protected static MapCodec<List<LootItemFunction>> functionsCodec() {
        return LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of());
    }

    public int weight() {
        return weight;
    }

    public int quality() {
        return quality;
    }

    public List<LootItemFunction> functions() {
        return functions;
    }

    /** The weight with luck: weight + quality * luck, never below 0. */
    public int getWeight(float luck) {
        return Math.max((int) Math.floor(weight + quality * luck), 0);
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        if (!canRun(context)) {
            return false;
        }
        output.accept(this);
        return true;
    }

    /** Makes the stack, runs this entry's functions on it and hands it on. */
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = createBaseStack(context);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        output.accept(stack);
    }

    protected abstract ItemStack createBaseStack(LootContext context);

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T>
            implements FunctionUserBuilder<T> {
        protected int weight = DEFAULT_WEIGHT;
        protected int quality;
        private final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }

        public T setQuality(int quality) {
            this.quality = quality;
            return getThis();
        }

        protected List<LootItemFunction> getFunctions() {
            return List.copyOf(functions);
        }
    }
}
