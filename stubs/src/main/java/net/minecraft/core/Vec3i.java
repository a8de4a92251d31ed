// Stand-in for Minecraft's Vec3i: an integer x, y, z triple.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);

	protected int x;
	protected int y;
	protected int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.getX() == x && v.getY() == y && v.getZ() == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		if (y != o.getY()) {
			return Integer.compare(y, o.getY());
		}
		return z != o.getZ() ? Integer.compare(z, o.getZ()) : Integer.compare(x, o.getX());
	}

	@Override
	public String toString() {
		// Prints "[x, y, z]", such as "[1, 2, 3]"; Minecraft's Vec3i prints "Vec3i{x=1, y=2,
		// z=3}".
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
