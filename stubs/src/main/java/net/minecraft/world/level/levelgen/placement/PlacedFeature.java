// Stand-in for Minecraft's PlacedFeature: a configured feature with the chain of modifiers that picks where it goes.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	public static final Codec<PlacedFeature> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ConfiguredFeature.CODEC.fieldOf("feature").forGetter(PlacedFeature::feature),
			PlacementModifier.CODEC.listOf().fieldOf("placement").forGetter(PlacedFeature::placement)
	).apply(instance, PlacedFeature::new));

	public static final Codec<Holder<PlacedFeature>> CODEC = ConfiguredFeature.holderCodec(Registries.PLACED_FEATURE, DIRECT_CODEC);

	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		// This stub always passes itself as top feature, so a biome filter is checked; Minecraft's
		// place passes none, and only placeWithBiomeCheck passes the feature.
		PlacementContext context = new PlacementContext(level, Optional.of(this));
		Stream<BlockPos> positions = Stream.of(origin);
		for (PlacementModifier modifier : placement) {
			positions = positions.flatMap(pos -> modifier.getPositions(context, random, pos));
		}
		return positions.map(pos -> feature.value().place(level, random, pos)).reduce(false, Boolean::logicalOr);
	}
}
