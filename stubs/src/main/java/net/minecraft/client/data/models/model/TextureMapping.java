// Stand-in for Minecraft's TextureMapping: the textures given to a model template's slots.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TextureMapping {
    private final Map<TextureSlot, Material> slots = new LinkedHashMap<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    /** The slot's texture, or its nearest parent slot's; throws when none is set. */
    public Material get(TextureSlot slot) {
        for (TextureSlot s = slot; s != null; s = s.getParent()) {
            Material m = slots.get(s);
            if (m != null) {
                return m;
            }
        }
        throw new IllegalStateException("Can't find texture for slot " + slot);
    }

    public static TextureMapping cube(Block block) {
        return cube(getBlockTexture(block));
    }

    public static TextureMapping cube(Material all) {
        return new TextureMapping().put(TextureSlot.ALL, all);
    }

    public static TextureMapping column(Material side, Material end) {
        return new TextureMapping().put(TextureSlot.SIDE, side).put(TextureSlot.END, end);
    }

    public static TextureMapping cross(Block block) {
        return new TextureMapping().put(TextureSlot.CROSS, getBlockTexture(block));
    }

    public static TextureMapping layer0(Item item) {
        return new TextureMapping().put(TextureSlot.LAYER0, getItemTexture(item));
    }

    public static TextureMapping layer0(Material texture) {
        return new TextureMapping().put(TextureSlot.LAYER0, texture);
    }

    public static Material getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    public static Material getBlockTexture(Block block, String suffix) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return new Material(Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix));
    }

    public static Material getItemTexture(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        return new Material(Identifier.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
    }
}
