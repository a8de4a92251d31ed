// Stand-in for Minecraft's AdvancementProvider: writes the sub-providers' advancements to data/<ns>/advancement/<path>.json.
package net.minecraft.data.advancements;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class AdvancementProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final List<AdvancementSubProvider> subProviders;

	public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
			List<AdvancementSubProvider> subProviders) {
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		this.registries = registries;
		this.subProviders = subProviders;
	}

	@Override
	public void run(CachedOutput output) {
		for (AdvancementSubProvider sub : subProviders) {
			// Writes each advancement at once, with no duplicate-id check; Minecraft's provider
			// throws on a repeated advancement id.
			sub.generate(registries.join(), holder -> output.writeJson(pathProvider.json(holder.id()), Advancement.CODEC.encode(holder.value())));
		}
	}
}
