// Stand-in for Minecraft's AdvancementType: the frame of an advancement (task, challenge, goal).
package net.minecraft.advancements;

import java.util.Locale;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public enum AdvancementType implements StringRepresentable {
	TASK,
	CHALLENGE,
	GOAL;

	public static final Codec<AdvancementType> CODEC = StringRepresentable.fromEnum(AdvancementType::values);

	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
