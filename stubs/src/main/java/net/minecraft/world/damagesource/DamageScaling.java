// Stand-in for Minecraft's DamageScaling: whether a damage type scales with difficulty.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum DamageScaling implements StringRepresentable {
	WHEN_CAUSED_BY_LIVING_NON_PLAYER;

	public static final Codec<DamageScaling> CODEC = StringRepresentable.fromEnum(DamageScaling::values);

	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
