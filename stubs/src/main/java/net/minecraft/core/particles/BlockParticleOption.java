// Stand-in for Minecraft's BlockParticleOption: a block-chip particle of a block state at a position.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state, BlockPos pos)
		implements ParticleOptions {
	@Override
	public ParticleType<BlockParticleOption> getType() {
		return type;
	}
}
