// Stand-in for Minecraft's MultiPartGenerator: a "multipart" blockstate file (parts applied when their conditions hold).
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public record MultiPartGenerator(Block block, JsonArray parts) implements BlockModelDefinitionGenerator {
	public static MultiPartGenerator multiPart(Block block) {
		return new MultiPartGenerator(block, new JsonArray());
	}

	/**
	 * Takes only property-value pairs, all of which must hold, while Minecraft's version takes a
	 * Condition, which can also express OR.
	 */
	public MultiPartGenerator with(Map<String, String> when, MultiVariant variant) {
		JsonObject part = new JsonObject();
		if (!when.isEmpty()) {
			JsonObject condition = new JsonObject();
			when.forEach(condition::addProperty);
			part.add("when", condition);
		}
		part.add("apply", variant.toJson());
		parts.add(part);
		return this;
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.add("multipart", parts);
		return json;
	}
}
