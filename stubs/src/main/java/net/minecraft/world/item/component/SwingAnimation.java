// Stand-in for Minecraft's SwingAnimation component: how an item's attack swing looks and how many ticks it takes.
package net.minecraft.world.item.component;

import net.minecraft.world.item.SwingAnimationType;

public record SwingAnimation(SwingAnimationType type, int duration) {
}
