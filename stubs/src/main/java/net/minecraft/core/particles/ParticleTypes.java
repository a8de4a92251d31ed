// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleTypes {
	/**
	 * These types take no override-limiter flag and have no codecs, unlike Minecraft's.
	 */
	public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>());
	public static final SimpleParticleType SWEEP_ATTACK = register("sweep_attack", new SimpleParticleType());
	public static final ParticleType<ColorParticleOption> TINTED_LEAVES = register("tinted_leaves", new ParticleType<>());

	private static <T extends ParticleType<?>> T register(String name, T type) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), type);
	}
}
