// Stand-in for Minecraft's Direction: the six block faces, with their axes and the horizontal plane.
package net.minecraft.core;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

import java.util.Iterator;
import java.util.List;

public enum Direction implements StringRepresentable {
	DOWN(Axis.Y, 0, -1, 0),
	UP(Axis.Y, 0, 1, 0),
	NORTH(Axis.Z, 0, 0, -1),
	SOUTH(Axis.Z, 0, 0, 1),
	WEST(Axis.X, -1, 0, 0),
	EAST(Axis.X, 1, 0, 0);

	private final Axis axis;
	private final Vec3i normal;

	Direction(Axis axis, int x, int y, int z) {
		this.axis = axis;
		this.normal = new Vec3i(x, y, z);
	}

	public int getStepX() {
		return normal.getX();
	}

	public int getStepY() {
		return normal.getY();
	}

	public int getStepZ() {
		return normal.getZ();
	}

	public Vec3i getUnitVec3i() {
		return normal;
	}

	public Axis getAxis() {
		return axis;
	}

	public Direction getOpposite() {
		return values()[ordinal() ^ 1];
	}

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	/**
	 * Negative values differ from the game, which indexes by abs(value % 4): -1 gives EAST here
	 * but WEST there.
	 */
	public static Direction from2DDataValue(int value) {
		return List.of(SOUTH, WEST, NORTH, EAST).get(Math.floorMod(value, 4));
	}

	@Override
	public String toString() {
		return getSerializedName();
	}

	public enum Axis implements StringRepresentable {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}

		@Override
		public String toString() {
			return getSerializedName();
		}
	}

	public enum Plane implements Iterable<Direction> {
		/**
		 * Only HORIZONTAL exists here; the game's Plane also has VERTICAL.
		 */
		HORIZONTAL;

		private final List<Direction> faces = List.of(NORTH, EAST, SOUTH, WEST);

		public Direction getRandomDirection(RandomSource random) {
			return faces.get(random.nextInt(faces.size()));
		}

		@Override
		public Iterator<Direction> iterator() {
			return faces.iterator();
		}
	}
}
