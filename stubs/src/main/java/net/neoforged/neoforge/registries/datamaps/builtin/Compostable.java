// Stand-in for NeoForge's Compostable data map value: the chance that an item raises a composter's level.
package net.neoforged.neoforge.registries.datamaps.builtin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Compostable(float chance, boolean canVillagerCompost) {
	public static final Codec<Compostable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.FLOAT.fieldOf("chance").forGetter(Compostable::chance),
			Codec.BOOL.optionalFieldOf("can_villager_compost", false).forGetter(Compostable::canVillagerCompost)
	).apply(instance, Compostable::new));
}
