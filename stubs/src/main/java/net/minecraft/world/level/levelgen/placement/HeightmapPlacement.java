// Stand-in for Minecraft's HeightmapPlacement: moves the position up or down to the column's heightmap height.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
	public static final MapCodec<HeightmapPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Heightmap.Types.CODEC.fieldOf("heightmap").forGetter(placement -> placement.heightmap)
	).apply(instance, HeightmapPlacement::new));

	private final Heightmap.Types heightmap;

	private HeightmapPlacement(Heightmap.Types heightmap) {
		this.heightmap = heightmap;
	}

	public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
		return new HeightmapPlacement(heightmap);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		int y = context.getHeight(heightmap, origin.getX(), origin.getZ());
		return y > context.getMinY() ? Stream.of(new BlockPos(origin.getX(), y, origin.getZ())) : Stream.empty();
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.HEIGHTMAP;
	}
}
