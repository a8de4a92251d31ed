// Stand-in for Minecraft's LootContextParamSets: the block-break and block-interact parameter sets, by name.
package net.minecraft.world.level.storage.loot.parameters;

import com.mojang.serialization.Codec;

import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
	public static final ContextKeySet BLOCK = new ContextKeySet.Builder()
			.required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN).required(LootContextParams.TOOL)
			.optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.BLOCK_ENTITY)
			.optional(LootContextParams.EXPLOSION_RADIUS).build();
	public static final ContextKeySet BLOCK_INTERACT = new ContextKeySet.Builder()
			.required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN)
			.optional(LootContextParams.TOOL).optional(LootContextParams.THIS_ENTITY)
			.optional(LootContextParams.BLOCK_ENTITY).build();

	/**
	 * Only two sets have names here, and any set other than BLOCK encodes as
	 * minecraft:block_interact; Minecraft names many sets.
	 */
	public static final Codec<ContextKeySet> CODEC = Codec.STRING.xmap(name -> switch (name) {
		case "minecraft:block" -> BLOCK;
		case "minecraft:block_interact" -> BLOCK_INTERACT;
		default -> throw new IllegalArgumentException("Unknown loot context parameter set " + name);
	}, set -> set == BLOCK ? "minecraft:block" : "minecraft:block_interact");
}
