// Stand-in for Minecraft's ItemModel: only its unbaked forms, as written in an item model definition.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

public interface ItemModel {
	interface Unbaked {
		JsonObject toJson();
	}
}
