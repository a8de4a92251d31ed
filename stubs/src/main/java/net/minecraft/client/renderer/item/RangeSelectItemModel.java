// Stand-in for Minecraft's RangeSelectItemModel: a model chosen by a number (scaled) passing thresholds.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;

public final class RangeSelectItemModel {
	private RangeSelectItemModel() {
	}

	public record Entry(float threshold, ItemModel.Unbaked model) {
	}

	/**
	 * Fallback is required here rather than optional as in the game, so a null fallback makes
	 * toJson throw a NullPointerException.
	 */
	public record Unbaked(RangeSelectItemModelProperty property, float scale, List<Entry> entries, ItemModel.Unbaked fallback)
			implements ItemModel.Unbaked {
		@Override
		public JsonObject toJson() {
			JsonObject json = property.toJson();
			json.addProperty("type", "minecraft:range_dispatch");
			json.addProperty("scale", scale);
			JsonArray list = new JsonArray();
			for (Entry e : entries) {
				JsonObject entry = new JsonObject();
				entry.addProperty("threshold", e.threshold());
				entry.add("model", e.model().toJson());
				list.add(entry);
			}
			json.add("entries", list);
			json.add("fallback", fallback.toJson());
			return json;
		}
	}
}
