// Stand-in for NeoForge's ExtendedModelTemplateBuilder: a model template with its own elements, faces and UVs.
package net.neoforged.neoforge.client.model.generators.template;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.core.Direction;

public class ExtendedModelTemplateBuilder {
	private final List<TextureSlot> requiredSlots = new ArrayList<>();
	private final JsonObject base = new JsonObject();
	private final JsonArray elements = new JsonArray();

	public static ExtendedModelTemplateBuilder builder() {
		return new ExtendedModelTemplateBuilder();
	}

	public ExtendedModelTemplateBuilder ambientOcclusion(boolean ambientOcclusion) {
		base.addProperty("ambientocclusion", ambientOcclusion);
		return this;
	}

	public ExtendedModelTemplateBuilder requiredTextureSlot(TextureSlot slot) {
		requiredSlots.add(slot);
		return this;
	}

	public ExtendedModelTemplateBuilder element(UnaryOperator<ElementBuilder> element) {
		elements.add(element.apply(new ElementBuilder()).json);
		return this;
	}

	public ModelTemplate build() {
		base.add("elements", elements);
		return new ModelTemplate(base, "", requiredSlots.toArray(TextureSlot[]::new));
	}

	public static class ElementBuilder {
		private final JsonObject json = new JsonObject();
		private final JsonObject faces = new JsonObject();

		public ElementBuilder from(float x, float y, float z) {
			json.add("from", array(x, y, z));
			return this;
		}

		public ElementBuilder to(float x, float y, float z) {
			json.add("to", array(x, y, z));
			return this;
		}

		public ElementBuilder shade(boolean shade) {
			json.addProperty("shade", shade);
			return this;
		}

		public ElementBuilder face(Direction direction, UnaryOperator<FaceBuilder> face) {
			faces.add(direction.getSerializedName(), face.apply(new FaceBuilder()).json);
			json.add("faces", faces);
			return this;
		}
	}

	public static class FaceBuilder {
		private final JsonObject json = new JsonObject();

		public FaceBuilder texture(TextureSlot texture) {
			json.addProperty("texture", "#" + texture.id());
			return this;
		}

		public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
			json.add("uv", array(u1, v1, u2, v2));
			return this;
		}
	}

	private static JsonArray array(float... values) {
		JsonArray array = new JsonArray();
		for (float v : values) {
			array.add(v);
		}
		return array;
	}
}
