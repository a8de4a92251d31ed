// Stand-in for Minecraft's PlacementModifier: one step of a placed feature's chain, turning a position into positions.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
	public static final Codec<PlacementModifier> CODEC = Identifier.CODEC.dispatch("type",
			modifier -> BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(modifier.type()), id -> {
				// Reading a constant first runs PlacementModifierType's static registrations, so
				// getValue can find the type by id.
				PlacementModifierType.BIOME_FILTER.codec();
				return BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getValue(id).codec();
			});

	public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin);

	public abstract PlacementModifierType<?> type();
}
