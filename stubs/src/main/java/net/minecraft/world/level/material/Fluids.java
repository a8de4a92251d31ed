// Stand-in for Minecraft's Fluids: the vanilla fluids, registered as "minecraft:<name>".
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only empty and water exist here; Minecraft also registers flowing water, lava and flowing lava.
 */
public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid(true));
	public static final Fluid WATER = register("water", new Fluid(false));

	private Fluids() {
	}

	private static Fluid register(String name, Fluid fluid) {
		return Registry.register(BuiltInRegistries.FLUID,
				ResourceKey.create(Registries.FLUID, Identifier.withDefaultNamespace(name)), fluid);
	}
}
