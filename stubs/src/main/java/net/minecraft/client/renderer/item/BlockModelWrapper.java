// Stand-in for Minecraft's BlockModelWrapper: an item shown with one model.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public final class BlockModelWrapper {
	private BlockModelWrapper() {
	}

	public record Unbaked(Identifier model) implements ItemModel.Unbaked {
		@Override
		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.addProperty("type", "minecraft:model");
			json.addProperty("model", model.toString());
			return json;
		}
	}
}
