// Stand-in for Minecraft's InSquarePlacement: moves the position to a random spot in its 16x16 square.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class InSquarePlacement extends PlacementModifier {
	private static final InSquarePlacement INSTANCE = new InSquarePlacement();
	public static final MapCodec<InSquarePlacement> CODEC = MapCodec.unit(INSTANCE);

	private InSquarePlacement() {
	}

	public static InSquarePlacement spread() {
		return INSTANCE;
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
		int x = random.nextInt(16) + origin.getX();
		int z = random.nextInt(16) + origin.getZ();
		return Stream.of(new BlockPos(x, origin.getY(), z));
	}

	@Override
	public PlacementModifierType<?> type() {
		return PlacementModifierType.IN_SQUARE;
	}
}
