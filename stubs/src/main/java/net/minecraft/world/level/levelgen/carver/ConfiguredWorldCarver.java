// Stand-in for Minecraft's ConfiguredWorldCarver: only named by key (biomes list vanilla carvers); carving is not modelled.
package net.minecraft.world.level.levelgen.carver;

public final class ConfiguredWorldCarver<WC> {
}
