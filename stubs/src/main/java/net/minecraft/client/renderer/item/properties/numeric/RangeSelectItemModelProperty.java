// Stand-in for Minecraft's RangeSelectItemModelProperty: a number read from a held item.
package net.minecraft.client.renderer.item.properties.numeric;

import com.google.gson.JsonObject;

public interface RangeSelectItemModelProperty {
	JsonObject toJson();
}
