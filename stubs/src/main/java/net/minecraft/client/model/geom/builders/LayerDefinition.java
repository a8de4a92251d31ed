// Stand-in for Minecraft's LayerDefinition: the parts of a model layer and its texture size; baking gives a part tree.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final List<String> partNames;
    private final int textureWidth;
    private final int textureHeight;

    public LayerDefinition(List<String> partNames, int textureWidth, int textureHeight) {
        this.partNames = List.copyOf(partNames);
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public List<String> partNames() {
        return partNames;
    }

    public int textureWidth() {
        return textureWidth;
    }

    public int textureHeight() {
        return textureHeight;
    }

    /** A root part with one child per named part. */
    public ModelPart bakeRoot() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (String name : partNames) {
            children.put(name, new ModelPart(Map.of()));
        }
        return new ModelPart(children);
    }
}
