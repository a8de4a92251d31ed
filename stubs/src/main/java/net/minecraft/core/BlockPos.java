// Stand-in for Minecraft's BlockPos: an immutable block position, with a mutable cursor variant.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.List;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	/**
	 * A list of the wrong length throws here, where the game's codec returns an error result.
	 */
	public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(l -> {
		if (l.size() != 3) {
			throw new IllegalArgumentException("A block position needs 3 numbers: " + l);
		}
		return new BlockPos(l.get(0), l.get(1), l.get(2));
	}, p -> List.of(p.getX(), p.getY(), p.getZ()));

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos offset(int dx, int dy, int dz) {
		// A zero offset of a MutableBlockPos returns that object, still mutable; the game's
		// override returns an immutable copy.
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos offset(Vec3i v) {
		return offset(v.getX(), v.getY(), v.getZ());
	}

	public BlockPos above() {
		return relative(Direction.UP);
	}

	public BlockPos below() {
		return relative(Direction.DOWN);
	}

	public BlockPos relative(Direction direction) {
		return relative(direction, 1);
	}

	public BlockPos relative(Direction direction, int n) {
		return new BlockPos(getX() + direction.getStepX() * n, getY() + direction.getStepY() * n,
				getZ() + direction.getStepZ() * n);
	}

	public BlockPos immutable() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos setY(int y) {
			this.y = y;
			return this;
		}

		@Override
		public BlockPos immutable() {
			return new BlockPos(x, y, z);
		}
	}
}
