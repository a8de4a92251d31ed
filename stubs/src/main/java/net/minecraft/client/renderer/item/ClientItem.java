// Stand-in for Minecraft's ClientItem: an item model definition (assets/<ns>/items/<item>.json).
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

public record ClientItem(ItemModel.Unbaked model, Properties properties) {
	/**
	 * Writes JSON by hand; the game encodes a client item through its codec instead.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.add("model", model.toJson());
		if (properties != null) {
			json.addProperty("hand_animation_on_swap", properties.handAnimationOnSwap());
			json.addProperty("oversized_in_gui", properties.oversizedInGui());
			json.addProperty("swap_animation_scale", properties.swapAnimationScale());
		}
		return json;
	}

	public record Properties(boolean handAnimationOnSwap, boolean oversizedInGui, float swapAnimationScale) {
	}
}
