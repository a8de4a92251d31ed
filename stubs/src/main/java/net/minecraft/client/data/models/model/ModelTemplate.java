// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slots it needs; makes model files from it.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
	private final JsonObject base;
	private final String suffix;
	private final List<TextureSlot> requiredSlots;

	public ModelTemplate(JsonObject base, String suffix, TextureSlot... requiredSlots) {
		this.base = base;
		this.suffix = suffix;
		this.requiredSlots = List.of(requiredSlots);
	}

	public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
		return createWithSuffix(block, "", textures, output);
	}

	public Identifier createWithSuffix(Block block, String extraSuffix, TextureMapping textures,
			BiConsumer<Identifier, ModelInstance> output) {
		return create(ModelLocationUtils.getModelLocation(block, extraSuffix + suffix), textures, output);
	}

	public Identifier create(Identifier modelId, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
		JsonObject json = base.deepCopy();
		JsonObject slots = new JsonObject();
		requiredSlots.forEach(slot -> slots.addProperty(slot.id(), textures.get(slot).texture().toString()));
		json.add("textures", slots);
		output.accept(modelId, () -> json);
		return modelId;
	}
}
