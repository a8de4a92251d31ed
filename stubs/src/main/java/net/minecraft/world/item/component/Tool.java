// Stand-in for Minecraft's Tool component: mining speed rules and the durability a broken block costs.
package net.minecraft.world.item.component;

import java.util.List;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {

	public record Rule(float speed) {
	}
}
