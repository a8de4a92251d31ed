// Stand-in for Minecraft's Heightmap: the kinds of column height a level answers for.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public final class Heightmap {
	public enum Types implements StringRepresentable {
		WORLD_SURFACE_WG,
		WORLD_SURFACE,
		OCEAN_FLOOR_WG,
		OCEAN_FLOOR,
		MOTION_BLOCKING;

		public static final Codec<Types> CODEC = StringRepresentable.fromEnum(Types::values);

		@Override
		public String getSerializedName() {
			return name();
		}
	}
}
