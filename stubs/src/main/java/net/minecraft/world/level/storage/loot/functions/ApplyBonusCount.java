// Stand-in for Minecraft's ApplyBonusCount: raises the count by the tool's level of an enchantment (e.g. fortune).
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class ApplyBonusCount extends LootItemConditionalFunction {
    /** An enchantment as its id; decoded to a reference resolved from the world's registries. */
    public static final Codec<Holder<Enchantment>> ENCHANTMENT_CODEC = Codec.of(
            holder -> new JsonPrimitive(holder.getRegisteredName()),
            json -> Holder.Reference.byKey(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(Codec.STRING.decode(json)))));

    public static final MapCodec<ApplyBonusCount> MAP_CODEC = MapCodec.of((function, into) -> {
        conditionsCodec().encode(function.predicates, into);
        into.add("enchantment", ENCHANTMENT_CODEC.encode(function.enchantment));
        into.add("formula", new JsonPrimitive(function.formula.name()));
        JsonObject parameters = function.formula.parameters();
        if (parameters.size() > 0) {
            into.add("parameters", parameters);
        }
    }, from -> {
        List<LootItemCondition> conditions = conditionsCodec().decode(from);
        Holder<Enchantment> enchantment = ENCHANTMENT_CODEC.fieldOf("enchantment").decode(from);
        String formula = Codec.STRING.fieldOf("formula").decode(from);
        JsonObject parameters = from.has("parameters") ? from.getAsJsonObject("parameters") : new JsonObject();
        return new ApplyBonusCount(conditions, enchantment, Formula.decode(formula, parameters));
    });

    private final Holder<Enchantment> enchantment;
    private final Formula formula;

    private ApplyBonusCount(List<LootItemCondition> conditions, Holder<Enchantment> enchantment, Formula formula) {
        super(conditions);
        this.enchantment = enchantment;
        this.formula = formula;
    }

    public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment) {
        return addUniformBonusCount(enchantment, 1);
    }

    public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment, int multiplier) {
        return simpleBuilder(conditions -> new ApplyBonusCount(conditions, enchantment, new UniformBonusCount(multiplier)));
    }

    public static LootItemConditionalFunction.Builder<?> addBonusBinomialDistributionCount(Holder<Enchantment> enchantment,
            float probability, int extra) {
        return simpleBuilder(conditions -> new ApplyBonusCount(conditions, enchantment, new BinomialWithBonusCount(extra, probability)));
    }

    public static LootItemConditionalFunction.Builder<?> addOreBonusCount(Holder<Enchantment> enchantment) {
        return simpleBuilder(conditions -> new ApplyBonusCount(conditions, enchantment, new OreDrops()));
    }

    /** The tool's level of the enchantment; 0 without a tool. */
    public static int toolLevel(Holder<Enchantment> enchantment, LootContext context) {
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        return tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool);
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        int level = toolLevel(enchantment, context);
        stack.setCount(formula.calculateNewCount(context.getRandom(), stack.getCount(), level));
        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.APPLY_BONUS;
    }

    interface Formula {
        int calculateNewCount(RandomSource random, int count, int level);

        String name();

        JsonObject parameters();

        static Formula decode(String name, JsonObject parameters) {
            return switch (name) {
                case "minecraft:uniform_bonus_count" -> new UniformBonusCount(Codec.INT.fieldOf("bonusMultiplier").decode(parameters));
                case "minecraft:binomial_with_bonus_count" -> new BinomialWithBonusCount(
                        Codec.INT.fieldOf("extra").decode(parameters), Codec.FLOAT.fieldOf("probability").decode(parameters));
                case "minecraft:ore_drops" -> new OreDrops();
                default -> throw new IllegalArgumentException("Unknown bonus formula " + name);
            };
        }
    }

    /** count + 0..(multiplier * level). */
    record UniformBonusCount(int bonusMultiplier) implements Formula {
        @Override
        public int calculateNewCount(RandomSource random, int count, int level) {
            return count + random.nextInt(bonusMultiplier * level + 1);
        }

        @Override
        public String name() {
            return "minecraft:uniform_bonus_count";
        }

        @Override
        public JsonObject parameters() {
            JsonObject json = new JsonObject();
            json.addProperty("bonusMultiplier", bonusMultiplier);
            return json;
        }
    }

    /** level + extra tries, each adding one with the probability. */
    record BinomialWithBonusCount(int extra, float probability) implements Formula {
        @Override
        public int calculateNewCount(RandomSource random, int count, int level) {
            for (int i = 0; i < level + extra; i++) {
                if (random.nextFloat() < probability) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public String name() {
            return "minecraft:binomial_with_bonus_count";
        }

        @Override
        public JsonObject parameters() {
            JsonObject json = new JsonObject();
            json.addProperty("extra", extra);
            json.addProperty("probability", probability);
            return json;
        }
    }

    /** Multiplies the count by 1..(level + 1), at least once. */
    record OreDrops() implements Formula {
        @Override
        public int calculateNewCount(RandomSource random, int count, int level) {
            if (level <= 0) {
                return count;
            }
            int bonus = Math.max(0, random.nextInt(level + 2) - 1);
            return count * (bonus + 1);
        }

        @Override
        public String name() {
            return "minecraft:ore_drops";
        }

        @Override
        public JsonObject parameters() {
            return new JsonObject();
        }
    }
}
