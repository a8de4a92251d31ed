// Stand-in for Minecraft's VanillaRegistries: the registry lookup a data run starts from (built-in registries plus vanilla data entries).
package net.minecraft.data.registries;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.MiscOverworldFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class VanillaRegistries {
	private VanillaRegistries() {
	}

	/**
	 * Only configured features are bootstrapped here, and only the forest rock; Minecraft's lookup
	 * bootstraps every vanilla data registry.
	 */
	public static HolderLookup.Provider createLookup() {
		Stream<HolderLookup.RegistryLookup<?>> builtIn = BuiltInRegistries.REGISTRY.stream()
				.map(r -> (HolderLookup.RegistryLookup<?>) r);
		HolderLookup.Provider base = HolderLookup.Provider.create(Stream.concat(builtIn,
				Stream.of(vanillaKeysOnly(Registries.ENCHANTMENT))));
		return new RegistrySetBuilder()
				.add(Registries.CONFIGURED_FEATURE, MiscOverworldFeatures::bootstrap)
				.build(base);
	}

	private static HolderLookup.RegistryLookup<Enchantment> vanillaKeysOnly(ResourceKey<Registry<Enchantment>> registryKey) {
		Registry<Enchantment> tags = new Registry<>(registryKey);
		return new HolderLookup.RegistryLookup<>() {
			@Override
			public ResourceKey<? extends Registry<? extends Enchantment>> key() {
				return registryKey;
			}

			@Override
			public Optional<Holder.Reference<Enchantment>> get(ResourceKey<Enchantment> key) {
				// Any minecraft key gets a holder made from the key alone, even one Minecraft
				// lacks, and both listings stay empty, unlike Minecraft's full enchantment
				// registry.
				return key.identifier().getNamespace().equals("minecraft")
						? Optional.of(Holder.Reference.byKey(key)) : Optional.empty();
			}

			@Override
			public Optional<HolderSet.Named<Enchantment>> get(TagKey<Enchantment> tag) {
				return tags.get(tag);
			}

			@Override
			public Stream<Holder.Reference<Enchantment>> listElements() {
				return Stream.empty();
			}

			@Override
			public Stream<HolderSet.Named<Enchantment>> listTags() {
				return Stream.empty();
			}
		};
	}
}
