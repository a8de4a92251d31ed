// Stand-in for Minecraft's Sheets: the sign and hanging sign texture materials of each known wood type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class Sheets {
	public static final Map<WoodType, Material> SIGN_MATERIALS = new LinkedHashMap<>();
	public static final Map<WoodType, Material> HANGING_SIGN_MATERIALS = new LinkedHashMap<>();

	public static void addWoodType(WoodType woodType) {
		Identifier id = Identifier.parse(woodType.name());
		SIGN_MATERIALS.put(woodType, new Material(id.withPrefix("entity/signs/")));
		HANGING_SIGN_MATERIALS.put(woodType, new Material(id.withPrefix("entity/signs/hanging/")));
	}
}
