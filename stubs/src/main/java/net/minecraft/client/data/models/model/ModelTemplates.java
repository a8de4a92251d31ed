// Stand-in for Minecraft's ModelTemplates: the vanilla parent models the generators build on.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import net.minecraft.resources.Identifier;

public final class ModelTemplates {
    public static final ModelTemplate CUBE_ALL = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/cube_all")), Optional.empty(), TextureSlot.ALL);
    public static final ModelTemplate CUBE_COLUMN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/cube_column")), Optional.empty(), TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_COLUMN_HORIZONTAL = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/cube_column_horizontal")), Optional.of("_horizontal"), TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate SLAB_BOTTOM = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/slab")), Optional.empty(), TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate SLAB_TOP = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/slab_top")), Optional.of("_top"), TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_STRAIGHT = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/stairs")), Optional.empty(), TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_INNER = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/inner_stairs")), Optional.of("_inner"), TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_OUTER = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/outer_stairs")), Optional.of("_outer"), TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate BUTTON = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/button")), Optional.empty(), TextureSlot.TEXTURE);
    public static final ModelTemplate BUTTON_PRESSED = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/button_pressed")), Optional.of("_pressed"), TextureSlot.TEXTURE);
    public static final ModelTemplate BUTTON_INVENTORY = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/button_inventory")), Optional.of("_inventory"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_POST = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/fence_post")), Optional.of("_post"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_SIDE = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/fence_side")), Optional.of("_side"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_INVENTORY = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/fence_inventory")), Optional.of("_inventory"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_CLOSED = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_fence_gate")), Optional.empty(), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_fence_gate_open")), Optional.of("_open"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_WALL_CLOSED = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_fence_gate_wall")), Optional.of("_wall"), TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_WALL_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_fence_gate_wall_open")), Optional.of("_wall_open"), TextureSlot.TEXTURE);
    public static final ModelTemplate PRESSURE_PLATE_UP = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/pressure_plate_up")), Optional.empty(), TextureSlot.TEXTURE);
    public static final ModelTemplate PRESSURE_PLATE_DOWN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/pressure_plate_down")), Optional.of("_down"), TextureSlot.TEXTURE);
    public static final ModelTemplate DOOR_BOTTOM_LEFT = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_bottom_left")), Optional.of("_bottom_left"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_BOTTOM_LEFT_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_bottom_left_open")), Optional.of("_bottom_left_open"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_BOTTOM_RIGHT = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_bottom_right")), Optional.of("_bottom_right"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_BOTTOM_RIGHT_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_bottom_right_open")), Optional.of("_bottom_right_open"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_TOP_LEFT = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_top_left")), Optional.of("_top_left"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_TOP_LEFT_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_top_left_open")), Optional.of("_top_left_open"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_TOP_RIGHT = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_top_right")), Optional.of("_top_right"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate DOOR_TOP_RIGHT_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/door_top_right_open")), Optional.of("_top_right_open"), TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate ORIENTABLE_TRAPDOOR_BOTTOM = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_orientable_trapdoor_bottom")), Optional.of("_bottom"), TextureSlot.TEXTURE);
    public static final ModelTemplate ORIENTABLE_TRAPDOOR_TOP = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_orientable_trapdoor_top")), Optional.of("_top"), TextureSlot.TEXTURE);
    public static final ModelTemplate ORIENTABLE_TRAPDOOR_OPEN = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_orientable_trapdoor_open")), Optional.of("_open"), TextureSlot.TEXTURE);
    public static final ModelTemplate WALL_POST = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_wall_post")), Optional.of("_post"), TextureSlot.WALL);
    public static final ModelTemplate WALL_LOW_SIDE = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_wall_side")), Optional.of("_side"), TextureSlot.WALL);
    public static final ModelTemplate WALL_TALL_SIDE = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/template_wall_side_tall")), Optional.of("_side_tall"), TextureSlot.WALL);
    public static final ModelTemplate WALL_INVENTORY = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/wall_inventory")), Optional.of("_inventory"), TextureSlot.WALL);
    public static final ModelTemplate PARTICLE_ONLY = new ModelTemplate(Optional.empty(), Optional.empty(), TextureSlot.PARTICLE);
    public static final ModelTemplate CROSS = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/cross")), Optional.empty(), TextureSlot.CROSS);
    public static final ModelTemplate TINTED_CROSS = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/tinted_cross")), Optional.empty(), TextureSlot.CROSS);
    public static final ModelTemplate CROP = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/crop")), Optional.empty(), TextureSlot.CROP);
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/generated")), Optional.empty(), TextureSlot.LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/handheld")), Optional.empty(), TextureSlot.LAYER0);

    private ModelTemplates() {
    }
}
