// Stand-in for Minecraft's ModelTemplates: the vanilla parent models the generators build on.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;

public final class ModelTemplates {
	public static final ModelTemplate CUBE_ALL = create("block/cube_all", "", TextureSlot.ALL);
	public static final ModelTemplate CUBE_COLUMN = create("block/cube_column", "", TextureSlot.END, TextureSlot.SIDE);
	public static final ModelTemplate CUBE_COLUMN_HORIZONTAL = create("block/cube_column_horizontal", "_horizontal", TextureSlot.END, TextureSlot.SIDE);
	public static final ModelTemplate SLAB_BOTTOM = create("block/slab", "", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
	public static final ModelTemplate SLAB_TOP = create("block/slab_top", "_top", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
	public static final ModelTemplate STAIRS_STRAIGHT = create("block/stairs", "", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
	public static final ModelTemplate STAIRS_INNER = create("block/inner_stairs", "_inner", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
	public static final ModelTemplate STAIRS_OUTER = create("block/outer_stairs", "_outer", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
	public static final ModelTemplate BUTTON = create("block/button", "", TextureSlot.TEXTURE);
	public static final ModelTemplate BUTTON_PRESSED = create("block/button_pressed", "_pressed", TextureSlot.TEXTURE);
	public static final ModelTemplate BUTTON_INVENTORY = create("block/button_inventory", "_inventory", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_POST = create("block/fence_post", "_post", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_SIDE = create("block/fence_side", "_side", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_INVENTORY = create("block/fence_inventory", "_inventory", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_GATE_CLOSED = create("block/template_fence_gate", "", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_GATE_OPEN = create("block/template_fence_gate_open", "_open", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_GATE_WALL_CLOSED = create("block/template_fence_gate_wall", "_wall", TextureSlot.TEXTURE);
	public static final ModelTemplate FENCE_GATE_WALL_OPEN = create("block/template_fence_gate_wall_open", "_wall_open", TextureSlot.TEXTURE);
	public static final ModelTemplate PRESSURE_PLATE_UP = create("block/pressure_plate_up", "", TextureSlot.TEXTURE);
	public static final ModelTemplate PRESSURE_PLATE_DOWN = create("block/pressure_plate_down", "_down", TextureSlot.TEXTURE);
	public static final ModelTemplate ORIENTABLE_TRAPDOOR_BOTTOM = create("block/template_orientable_trapdoor_bottom", "_bottom", TextureSlot.TEXTURE);
	public static final ModelTemplate ORIENTABLE_TRAPDOOR_TOP = create("block/template_orientable_trapdoor_top", "_top", TextureSlot.TEXTURE);
	public static final ModelTemplate ORIENTABLE_TRAPDOOR_OPEN = create("block/template_orientable_trapdoor_open", "_open", TextureSlot.TEXTURE);
	public static final ModelTemplate WALL_POST = create("block/template_wall_post", "_post", TextureSlot.WALL);
	public static final ModelTemplate WALL_LOW_SIDE = create("block/template_wall_side", "_side", TextureSlot.WALL);
	public static final ModelTemplate WALL_TALL_SIDE = create("block/template_wall_side_tall", "_side_tall", TextureSlot.WALL);
	public static final ModelTemplate WALL_INVENTORY = create("block/wall_inventory", "_inventory", TextureSlot.WALL);
	public static final ModelTemplate PARTICLE_ONLY = new ModelTemplate(new JsonObject(), "", TextureSlot.PARTICLE);
	public static final ModelTemplate CROSS = create("block/cross", "", TextureSlot.CROSS);
	public static final ModelTemplate CROP = create("block/crop", "", TextureSlot.CROP);
	public static final ModelTemplate FLAT_ITEM = create("item/generated", "", TextureSlot.LAYER0);
	public static final ModelTemplate FLAT_HANDHELD_ITEM = create("item/handheld", "", TextureSlot.LAYER0);

	public static ModelTemplate create(String parent, String suffix, TextureSlot... slots) {
		JsonObject base = new JsonObject();
		base.addProperty("parent", "minecraft:" + parent);
		return new ModelTemplate(base, suffix, slots);
	}
}
