// Stand-in for Minecraft's TooltipDisplay component: whether an item's tooltip is shown (the stand-in always shows it).
package net.minecraft.world.item.component;

public record TooltipDisplay(boolean hideTooltip) {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
