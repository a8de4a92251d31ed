// Stand-in for Minecraft's BushBlock: a plain plant on dirt-like ground.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BushBlock extends VegetationBlock {
	public BushBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
