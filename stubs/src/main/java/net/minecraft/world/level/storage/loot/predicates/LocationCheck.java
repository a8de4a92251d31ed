// Stand-in for Minecraft's LocationCheck: a location predicate tested at the loot origin plus an offset.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public record LocationCheck(LocationPredicate predicate, BlockPos offset) implements LootItemCondition {
	/**
	 * The predicate field is required here, unlike Minecraft, where it is optional and a missing
	 * predicate lets the check pass whenever an origin is present.
	 */
	public static final MapCodec<LocationCheck> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			LocationPredicate.CODEC.fieldOf("predicate").forGetter(LocationCheck::predicate),
			Codec.INT.optionalFieldOf("offsetX", 0).forGetter(c -> c.offset().getX()),
			Codec.INT.optionalFieldOf("offsetY", 0).forGetter(c -> c.offset().getY()),
			Codec.INT.optionalFieldOf("offsetZ", 0).forGetter(c -> c.offset().getZ())
	).apply(instance, (predicate, x, y, z) -> new LocationCheck(predicate, new BlockPos(x, y, z))));

	public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate, BlockPos offset) {
		LocationCheck condition = new LocationCheck(predicate.build(), offset);
		return () -> condition;
	}

	@Override
	public boolean test(LootContext context) {
		Vec3 origin = context.getOptionalParameter(LootContextParams.ORIGIN);
		return origin != null && predicate.matches(context.getLevel(),
				origin.x + offset.getX(), origin.y + offset.getY(), origin.z + offset.getZ());
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.LOCATION_CHECK;
	}
}
