// Stand-in for Minecraft's EntityDimensions: an entity type's width, height and eye height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height, float eyeHeight) {
}
