// Stand-in for Minecraft's TextureSlot: a named texture variable of a model; a slot falls back to its parent slot.
package net.minecraft.client.data.models.model;

public record TextureSlot(String id, TextureSlot parent) {
	public static final TextureSlot ALL = new TextureSlot("all", null);
	public static final TextureSlot TEXTURE = new TextureSlot("texture", ALL);
	public static final TextureSlot PARTICLE = new TextureSlot("particle", TEXTURE);
	public static final TextureSlot END = new TextureSlot("end", ALL);
	public static final TextureSlot BOTTOM = new TextureSlot("bottom", END);
	public static final TextureSlot TOP = new TextureSlot("top", END);
	public static final TextureSlot SIDE = new TextureSlot("side", ALL);
	public static final TextureSlot WALL = new TextureSlot("wall", ALL);
	public static final TextureSlot CROSS = new TextureSlot("cross", null);
	public static final TextureSlot CROP = new TextureSlot("crop", null);
	public static final TextureSlot LAYER0 = new TextureSlot("layer0", null);
}
