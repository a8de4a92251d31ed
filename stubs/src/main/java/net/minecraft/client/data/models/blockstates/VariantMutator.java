// Stand-in for Minecraft's VariantMutator: a change to a blockstate variant (a rotation, uv lock).
package net.minecraft.client.data.models.blockstates;

import java.util.function.UnaryOperator;
import net.minecraft.client.renderer.block.dispatch.Variant;

public interface VariantMutator extends UnaryOperator<Variant> {
	VariantMutator NOP = v -> v;
}
