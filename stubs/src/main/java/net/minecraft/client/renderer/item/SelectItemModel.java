// Stand-in for Minecraft's SelectItemModel: a model chosen by the value of a property, with a fallback.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;

public final class SelectItemModel {
	private SelectItemModel() {
	}

	public record SwitchCase<T>(List<T> values, ItemModel.Unbaked model) {
	}

	/**
	 * Fallback is required here rather than optional as in the game, so a null fallback makes
	 * toJson throw a NullPointerException.
	 */
	public record Unbaked<T>(SelectItemModelProperty<T> property, List<SwitchCase<T>> cases, ItemModel.Unbaked fallback)
			implements ItemModel.Unbaked {
		@Override
		public JsonObject toJson() {
			JsonObject json = property.toJson();
			json.addProperty("type", "minecraft:select");
			JsonArray list = new JsonArray();
			for (SwitchCase<T> c : cases) {
				JsonArray when = new JsonArray();
				c.values().forEach(v -> when.add(property.valueToJson(v)));
				JsonObject entry = new JsonObject();
				entry.add("when", when);
				entry.add("model", c.model().toJson());
				list.add(entry);
			}
			json.add("cases", list);
			json.add("fallback", fallback.toJson());
			return json;
		}
	}
}
