// Stand-in for Minecraft's SwingAnimationType: how an attack swing looks (none, whack, stab).
package net.minecraft.world.item;

public enum SwingAnimationType {
	STAB
}
