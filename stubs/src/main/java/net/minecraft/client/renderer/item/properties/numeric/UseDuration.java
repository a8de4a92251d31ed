// Stand-in for Minecraft's UseDuration: how long the item has been in use (or how long remains), in ticks.
package net.minecraft.client.renderer.item.properties.numeric;

import com.google.gson.JsonObject;

public record UseDuration(boolean remaining) implements RangeSelectItemModelProperty {
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("property", "minecraft:use_duration");
		json.addProperty("remaining", remaining);
		return json;
	}
}
