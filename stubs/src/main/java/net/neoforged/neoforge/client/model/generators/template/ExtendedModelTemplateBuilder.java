// Stand-in for NeoForge's ExtendedModelTemplateBuilder: a model template with its own elements, faces and UVs.
package net.neoforged.neoforge.client.model.generators.template;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

public class ExtendedModelTemplateBuilder {
    private final List<TextureSlot> requiredSlots = new ArrayList<>();
    private final List<ElementBuilder> elements = new ArrayList<>();
    private Identifier parent;
    private Boolean ambientOcclusion;

    public static ExtendedModelTemplateBuilder builder() {
        return new ExtendedModelTemplateBuilder();
    }

    public ExtendedModelTemplateBuilder parent(Identifier parent) {
        this.parent = parent;
        return this;
    }

    public ExtendedModelTemplateBuilder ambientOcclusion(boolean ambientOcclusion) {
        this.ambientOcclusion = ambientOcclusion;
        return this;
    }

    public ExtendedModelTemplateBuilder requiredTextureSlot(TextureSlot slot) {
        requiredSlots.add(slot);
        return this;
    }

    public ExtendedModelTemplateBuilder element(UnaryOperator<ElementBuilder> element) {
        elements.add(element.apply(new ElementBuilder()));
        return this;
    }

    /** A template writing the parent, ambient occlusion and elements, then the textures. */
    public ModelTemplate build() {
        JsonObject base = new JsonObject();
        if (ambientOcclusion != null) {
            base.addProperty("ambientocclusion", ambientOcclusion);
        }
        if (!elements.isEmpty()) {
            JsonArray list = new JsonArray();
            elements.forEach(e -> list.add(e.toJson()));
            base.add("elements", list);
        }
        return new ModelTemplate(Optional.ofNullable(parent), Optional.empty(), requiredSlots.toArray(TextureSlot[]::new)) {
            @Override
            protected JsonObject createBaseTemplate(Identifier modelId) {
                JsonObject json = super.createBaseTemplate(modelId);
                base.entrySet().forEach(e -> json.add(e.getKey(), e.getValue().deepCopy()));
                return json;
            }
        };
    }

    /** One cuboid of the model: its corners, shading and faces. */
    public static class ElementBuilder {
        private final float[] from = new float[3];
        private final float[] to = new float[3];
        private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();
        private boolean shade = true;

        public ElementBuilder from(float x, float y, float z) {
            from[0] = x;
            from[1] = y;
            from[2] = z;
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            to[0] = x;
            to[1] = y;
            to[2] = z;
            return this;
        }

        public ElementBuilder shade(boolean shade) {
            this.shade = shade;
            return this;
        }

        public ElementBuilder face(Direction direction, UnaryOperator<FaceBuilder> face) {
            faces.put(direction, face.apply(new FaceBuilder()));
            return this;
        }

        JsonObject toJson() {
            for (int i = 0; i < 3; i++) {
                if (from[i] < -16 || to[i] > 32 || from[i] > to[i]) {
                    throw new IllegalStateException("Model element out of bounds or inverted on axis " + i);
                }
            }
            JsonObject json = new JsonObject();
            json.add("from", array(from));
            json.add("to", array(to));
            if (!shade) {
                json.addProperty("shade", false);
            }
            JsonObject faceJson = new JsonObject();
            faces.forEach((dir, face) -> faceJson.add(dir.getSerializedName(), face.toJson()));
            json.add("faces", faceJson);
            return json;
        }
    }

    /** One face of an element: its texture slot and UV window. */
    public static class FaceBuilder {
        private TextureSlot texture;
        private float[] uvs;

        public FaceBuilder texture(TextureSlot texture) {
            this.texture = texture;
            return this;
        }

        public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
            this.uvs = new float[] {u1, v1, u2, v2};
            return this;
        }

        JsonObject toJson() {
            if (texture == null) {
                throw new IllegalStateException("A model face needs a texture");
            }
            JsonObject json = new JsonObject();
            json.addProperty("texture", "#" + texture.getId());
            if (uvs != null) {
                json.add("uv", array(uvs));
            }
            return json;
        }
    }

    private static JsonArray array(float[] values) {
        JsonArray array = new JsonArray();
        for (float v : values) {
            array.add(v);
        }
        return array;
    }
}
