// Stand-in for Minecraft's BiomeFilter: keeps a position only where the biome lists the placed feature being placed.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;

public class BiomeFilter extends PlacementFilter {
	private static final BiomeFilter INSTANCE = new BiomeFilter();
	public static final MapCodec<BiomeFilter> CODEC = MapCodec.unit(INSTANCE);

	private BiomeFilter() {
	}

	public static BiomeFilter biome() {
		return INSTANCE;
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos origin) {
		// With no top feature the position is kept in this stub; Minecraft's BiomeFilter throws
		// IllegalStateException in that case.
		if (context.topFeature().isEmpty()) {
			return true;
		}
		Holder<Biome> biome = context.getLevel().getBiome(origin);
		return biome.isBound() && biome.value().generationSettings().hasFeature(context.topFeature().get());
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.BIOME_FILTER;
	}
}
