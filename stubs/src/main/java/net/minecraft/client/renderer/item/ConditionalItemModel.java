// Stand-in for Minecraft's ConditionalItemModel: one of two models, by a true/false property.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;

public final class ConditionalItemModel {
	private ConditionalItemModel() {
	}

	/**
	 * Holds data only; nothing here chooses between the models as the game's baked model does.
	 */
	public record Unbaked(ConditionalItemModelProperty property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse)
			implements ItemModel.Unbaked {
		@Override
		public JsonObject toJson() {
			JsonObject json = property.toJson();
			json.addProperty("type", "minecraft:condition");
			json.add("on_true", onTrue.toJson());
			json.add("on_false", onFalse.toJson());
			return json;
		}
	}
}
