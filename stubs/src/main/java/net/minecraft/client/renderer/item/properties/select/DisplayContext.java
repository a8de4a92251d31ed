// Stand-in for Minecraft's DisplayContext: where the item is shown (GUI, hand, ground...).
package net.minecraft.client.renderer.item.properties.select;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.minecraft.world.item.ItemDisplayContext;

public record DisplayContext() implements SelectItemModelProperty<ItemDisplayContext> {
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("property", "minecraft:display_context");
		return json;
	}

	@Override
	public JsonElement valueToJson(ItemDisplayContext value) {
		return new JsonPrimitive(value.getSerializedName());
	}
}
