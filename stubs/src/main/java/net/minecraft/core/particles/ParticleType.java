// Stand-in for Minecraft's ParticleType: a kind of particle, registered as minecraft:<id>.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	public ParticleType() {
	}
}
