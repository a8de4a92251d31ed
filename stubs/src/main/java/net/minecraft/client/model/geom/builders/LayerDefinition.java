// Stand-in for Minecraft's LayerDefinition: the named parts of a model layer; baking gives a part tree.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
	private final List<String> partNames;

	public LayerDefinition(List<String> partNames) {
		this.partNames = List.copyOf(partNames);
	}

	public ModelPart bakeRoot() {
		Map<String, ModelPart> children = new LinkedHashMap<>();
		for (String name : partNames) {
			children.put(name, new ModelPart(Map.of()));
		}
		return new ModelPart(children);
	}
}
