// Stand-in for Minecraft's IsUsingItem: true while the holder is using the item.
package net.minecraft.client.renderer.item.properties.conditional;

import com.google.gson.JsonObject;

public record IsUsingItem() implements ConditionalItemModelProperty {
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("property", "minecraft:using_item");
		return json;
	}
}
