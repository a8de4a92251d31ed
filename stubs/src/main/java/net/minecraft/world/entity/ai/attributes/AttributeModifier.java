// Stand-in for Minecraft's AttributeModifier: an id'd change to an attribute's value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, Operation operation) {
    public boolean is(Identifier otherId) {
        return id.equals(otherId);
    }

    /**
     * How a modifier applies: ADD_VALUE adds to the base, ADD_MULTIPLIED_BASE adds amount times that
     * sum, ADD_MULTIPLIED_TOTAL then multiplies the result by (1 + amount).
     */
    public enum Operation {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL
    }
}
