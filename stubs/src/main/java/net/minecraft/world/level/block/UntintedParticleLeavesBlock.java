// Stand-in for Minecraft's UntintedParticleLeavesBlock: leaves whose falling-leaf particle has a fixed colour.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class UntintedParticleLeavesBlock extends LeavesBlock {
	public UntintedParticleLeavesBlock(float leafParticleChance, ParticleOptions leafParticle, BlockBehaviour.Properties properties) {
		super(leafParticleChance, properties);
	}
}
