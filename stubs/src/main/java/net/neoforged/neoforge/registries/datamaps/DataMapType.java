// Stand-in for NeoForge's DataMapType: a named data map attaching values of one codec to entries of one registry.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record DataMapType<R, T>(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
}
