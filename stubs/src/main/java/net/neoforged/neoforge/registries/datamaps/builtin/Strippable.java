// Stand-in for NeoForge's Strippable data map value: the block an axe strips a block into.
package net.neoforged.neoforge.registries.datamaps.builtin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public record Strippable(Block strippedBlock) {
	public static final Codec<Strippable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BuiltInRegistries.BLOCK.byNameCodec().fieldOf("stripped_block").forGetter(Strippable::strippedBlock)
	).apply(instance, Strippable::new));
}
