// Stand-in for Minecraft's TextureMapping: the textures given to a model template's slots.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TextureMapping {
	private final Map<TextureSlot, Material> slots = new HashMap<>();

	public TextureMapping put(TextureSlot slot, Material material) {
		slots.put(slot, material);
		return this;
	}

	public Material get(TextureSlot slot) {
		// A slot with no texture anywhere up its parent chain gives null in this stub, whereas
		// Minecraft's TextureMapping throws IllegalStateException.
		return slots.containsKey(slot) || slot.parent() == null ? slots.get(slot) : get(slot.parent());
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

	public static TextureMapping layer0(Item item) {
		return new TextureMapping().put(TextureSlot.LAYER0, new Material(ModelLocationUtils.getModelLocation(item, "")));
	}

	public static Material getBlockTexture(Block block) {
		return getBlockTexture(block, "");
	}

	public static Material getBlockTexture(Block block, String suffix) {
		return new Material(ModelLocationUtils.getModelLocation(block, suffix));
	}
}
