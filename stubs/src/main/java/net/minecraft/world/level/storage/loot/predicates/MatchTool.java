// Stand-in for Minecraft's MatchTool: the tool of the loot context matches an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record MatchTool(Optional<ItemPredicate> predicate) implements LootItemCondition {
	public static final MapCodec<MatchTool> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			ItemPredicate.CODEC.optionalFieldOf("predicate").forGetter(MatchTool::predicate)
	).apply(instance, MatchTool::new));

	public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
		MatchTool condition = new MatchTool(Optional.of(predicate.build()));
		return () -> condition;
	}

	@Override
	public boolean test(LootContext context) {
		ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
		return tool != null && predicate.map(p -> p.test(tool)).orElse(true);
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.MATCH_TOOL;
	}
}
