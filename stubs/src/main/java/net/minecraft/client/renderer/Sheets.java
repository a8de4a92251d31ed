// Stand-in for Minecraft's Sheets: the sign and hanging sign texture materials of each known wood type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class Sheets {
    /** Standing and wall sign textures by wood type, in the order the types were added. */
    public static final Map<WoodType, Material> SIGN_MATERIALS = new LinkedHashMap<>();
    public static final Map<WoodType, Material> HANGING_SIGN_MATERIALS = new LinkedHashMap<>();

    private Sheets() {
    }

    /** Adds the wood type's textures: entity/signs/<wood> and entity/signs/hanging/<wood>. */
    public static void addWoodType(WoodType woodType) {
        Identifier id = Identifier.parse(woodType.name());
        SIGN_MATERIALS.put(woodType, new Material(id.withPrefix("entity/signs/")));
        HANGING_SIGN_MATERIALS.put(woodType, new Material(id.withPrefix("entity/signs/hanging/")));
    }

    /** The standing and wall sign texture, or null if the wood type was never added. */
    public static Material getSignMaterial(WoodType woodType) {
        return SIGN_MATERIALS.get(woodType);
    }

    /** The hanging sign texture, or null if the wood type was never added. */
    public static Material getHangingSignMaterial(WoodType woodType) {
        return HANGING_SIGN_MATERIALS.get(woodType);
    }
}
