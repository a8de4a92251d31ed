// Stand-in for Minecraft's Fluid: a registered fluid kind (empty or water) with its source state.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class Fluid {
	private final Holder.Reference<Fluid> builtInRegistryHolder = BuiltInRegistries.FLUID.createIntrusiveHolder(this);
	private final FluidState defaultFluidState;

	public Fluid(boolean empty) {
		this.defaultFluidState = new FluidState(this, empty);
	}

	public FluidState defaultFluidState() {
		return this.defaultFluidState;
	}

	public Holder.Reference<Fluid> builtInRegistryHolder() {
		return this.builtInRegistryHolder;
	}
}
