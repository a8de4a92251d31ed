// Stand-in for NeoForge's NeoForgeRegistries: keys of NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.world.BiomeModifier;

public final class NeoForgeRegistries {
	public static final class Keys {
		public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS =
				ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("neoforge", "biome_modifier"));
	}
}
