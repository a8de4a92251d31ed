// Stand-in for Minecraft's Abilities: a player's game-mode flags.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: items are not used up and take no damage. */
    public boolean instabuild;
}
