// Stand-in for Minecraft's SelectItemModelProperty: a property of a held item with named values.
package net.minecraft.client.renderer.item.properties.select;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface SelectItemModelProperty<T> {
	JsonObject toJson();

	JsonElement valueToJson(T value);
}
