// Stand-in for Minecraft's Material: a texture id (a sprite in an atlas).
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record Material(Identifier texture) {
}
