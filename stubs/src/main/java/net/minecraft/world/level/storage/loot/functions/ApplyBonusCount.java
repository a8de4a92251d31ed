// Stand-in for Minecraft's ApplyBonusCount: raises the count by the tool's level of an enchantment (e.g. fortune).
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class ApplyBonusCount extends LootItemConditionalFunction {
	/**
	 * Only the uniform and binomial formulas exist here, and any other formula name takes the
	 * binomial branch; Minecraft also has ore_drops.
	 */
	private static final String UNIFORM = "minecraft:uniform_bonus_count";

	public static final Codec<Holder<Enchantment>> ENCHANTMENT_CODEC = Codec.of(
			holder -> new JsonPrimitive(holder.getRegisteredName()),
			json -> Holder.Reference.byKey(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(Codec.STRING.decode(json)))));

	public static final MapCodec<ApplyBonusCount> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LootItemCondition.CONDITIONS.forGetter(LootItemConditionalFunction::conditions),
			ENCHANTMENT_CODEC.fieldOf("enchantment").forGetter(f -> f.enchantment),
			Codec.STRING.fieldOf("formula").forGetter(f -> f.formula),
			Codec.of((JsonObject p) -> p, JsonElement::getAsJsonObject).fieldOf("parameters").forGetter(f -> f.parameters)
	).apply(instance, ApplyBonusCount::new));

	private final Holder<Enchantment> enchantment;
	private final String formula;
	private final JsonObject parameters;

	private ApplyBonusCount(List<LootItemCondition> conditions, Holder<Enchantment> enchantment, String formula, JsonObject parameters) {
		super(conditions);
		this.enchantment = enchantment;
		this.formula = formula;
		this.parameters = parameters;
	}

	public static LootItemConditionalFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment) {
		return addUniformBonusCount(enchantment, 1);
	}

	public static LootItemConditionalFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment, int multiplier) {
		JsonObject parameters = new JsonObject();
		parameters.addProperty("bonusMultiplier", multiplier);
		return new Builder(conditions -> new ApplyBonusCount(conditions, enchantment, UNIFORM, parameters));
	}

	public static LootItemConditionalFunction.Builder addBonusBinomialDistributionCount(Holder<Enchantment> enchantment,
			float probability, int extra) {
		JsonObject parameters = new JsonObject();
		parameters.addProperty("extra", extra);
		parameters.addProperty("probability", probability);
		return new Builder(conditions -> new ApplyBonusCount(conditions, enchantment, "minecraft:binomial_with_bonus_count", parameters));
	}

	public static int toolLevel(Holder<Enchantment> enchantment, LootContext context) {
		ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
		return tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool);
	}

	@Override
	protected ItemStack run(ItemStack stack, LootContext context) {
		// A missing tool counts as level 0 here, so the binomial formula still rolls its extra
		// tries, while Minecraft leaves the stack unchanged without a tool.
		int level = toolLevel(enchantment, context);
		if (formula.equals(UNIFORM)) {
			stack.grow(context.getRandom().nextInt(parameters.get("bonusMultiplier").getAsInt() * level + 1));
		} else {
			for (int i = 0; i < level + parameters.get("extra").getAsInt(); i++) {
				if (context.getRandom().nextFloat() < parameters.get("probability").getAsFloat()) {
					stack.grow(1);
				}
			}
		}
		return stack;
	}

	@Override
	public LootItemFunctionType getType() {
		return LootItemFunctions.APPLY_BONUS;
	}
}
