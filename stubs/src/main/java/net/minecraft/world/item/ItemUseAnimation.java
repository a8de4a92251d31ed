// Stand-in for Minecraft's ItemUseAnimation: how an item in use is held (eat, bow, trident, block...).
package net.minecraft.world.item;

public enum ItemUseAnimation {
	NONE,
	BOW,
	TRIDENT
}
