// Stand-in for Minecraft's SwingAnimationType: how an attack swing looks (none, whack, stab).
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum SwingAnimationType implements StringRepresentable {
    NONE("none"),
    WHACK("whack"),
    STAB("stab");

    private final String name;

    SwingAnimationType(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
