// Stand-in for Minecraft's ConditionalItemModelProperty: a true/false property of a held item.
package net.minecraft.client.renderer.item.properties.conditional;

import com.google.gson.JsonObject;

public interface ConditionalItemModelProperty {
	JsonObject toJson();
}
