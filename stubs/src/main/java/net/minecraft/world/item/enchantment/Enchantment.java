// Stand-in for Minecraft's Enchantment: a data-pack registry entry, named by its key (the stand-in applies no effects).
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
