// Stand-in for Minecraft's TridentItem: here only its tool component (what the mod's spear borrows).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.item.component.Tool;

public class TridentItem extends Item {
    public TridentItem(Properties properties) {
        super(properties);
    }

    /** Mines nothing faster, and costs 2 durability per block broken. */
    public static Tool createToolProperties() {
        return new Tool(List.of(), 1.0F, 2, false);
    }
}
