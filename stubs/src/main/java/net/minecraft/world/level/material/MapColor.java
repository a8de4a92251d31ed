// Stand-in for Minecraft's MapColor: the colour a block shows on maps (maps are not drawn).
package net.minecraft.world.level.material;

/**
 * These constants carry no id or colour value, unlike Minecraft's MapColor.
 */
public final class MapColor {
	public static final MapColor SAND = new MapColor();
	public static final MapColor STONE = new MapColor();
	public static final MapColor WOOD = new MapColor();
	public static final MapColor PLANT = new MapColor();
	public static final MapColor COLOR_ORANGE = new MapColor();
	public static final MapColor COLOR_YELLOW = new MapColor();
	public static final MapColor COLOR_GRAY = new MapColor();
	public static final MapColor TERRACOTTA_WHITE = new MapColor();
	public static final MapColor TERRACOTTA_ORANGE = new MapColor();
	public static final MapColor TERRACOTTA_GRAY = new MapColor();
	public static final MapColor TERRACOTTA_BROWN = new MapColor();

	private MapColor() {
	}
}
