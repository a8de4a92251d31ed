// Stand-in for Minecraft's FluidState: the fluid in a block (only source states; no flowing levels).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
	private final Fluid type;
	private final boolean empty;

	FluidState(Fluid type, boolean empty) {
		this.type = type;
		this.empty = empty;
	}

	public Fluid getType() {
		return this.type;
	}

	public boolean isEmpty() {
		return this.empty;
	}

	public boolean is(Fluid fluid) {
		return this.type == fluid;
	}

	public boolean is(TagKey<Fluid> tag) {
		return !this.empty && this.type.builtInRegistryHolder().is(tag);
	}
}
