// Stand-in for Minecraft's BoatModel: the boat and chest boat layer definitions.
package net.minecraft.client.model.object.boat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class BoatModel {
	private static final List<String> BOAT_PARTS =
			List.of("bottom", "back", "front", "right", "left", "left_paddle", "right_paddle");

	public static LayerDefinition createBoatModel() {
		// Only part names are baked here, with no cubes or poses as in the game's layer.
		return new LayerDefinition(BOAT_PARTS);
	}

	public static LayerDefinition createChestBoatModel() {
		List<String> parts = new ArrayList<>(BOAT_PARTS);
		parts.addAll(List.of("chest_bottom", "chest_lid", "chest_lock"));
		return new LayerDefinition(parts);
	}
}
