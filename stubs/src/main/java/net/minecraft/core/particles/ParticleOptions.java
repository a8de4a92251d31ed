// Stand-in for Minecraft's ParticleOptions: what a particle is made with (particles are not drawn).
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
