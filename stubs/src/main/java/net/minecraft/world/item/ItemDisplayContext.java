// Stand-in for Minecraft's ItemDisplayContext: where an item is shown (hands, head, GUI, ground, frame, shelf).
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum ItemDisplayContext implements StringRepresentable {
	GUI,
	GROUND,
	FIXED,
	ON_SHELF;

	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
