// Stand-in for Minecraft's TridentItem: here only its tool component (what the mod's spear borrows).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.item.component.Tool;

public class TridentItem extends Item {
	public TridentItem(Properties properties) {
		super(properties);
	}

	public static Tool createToolProperties() {
		return new Tool(List.of(), 1.0F, 2, false);
	}
}
