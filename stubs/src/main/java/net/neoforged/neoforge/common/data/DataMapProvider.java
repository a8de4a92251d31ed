// Stand-in for NeoForge's DataMapProvider: data map values per registry entry, written to data/<ns>/data_maps/<registry>/<map>.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

	protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.output = output;
		this.lookupProvider = lookupProvider;
	}

	protected abstract void gather(HolderLookup.Provider provider);

	@SuppressWarnings("unchecked")
	public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
		return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
	}

	@Override
	public void run(CachedOutput cache) {
		gather(lookupProvider.join());
		for (Builder<?, ?> builder : builders.values()) {
			String dir = "data_maps/" + PackOutput.registryDir(builder.type.registryKey());
			cache.writeJson(output.createPathProvider(PackOutput.Target.DATA_PACK, dir).json(builder.type.id()), builder.toJson());
		}
	}

	public static class Builder<T, R> {
		private final DataMapType<R, T> type;
		private final Map<String, T> values = new LinkedHashMap<>();

		Builder(DataMapType<R, T> type) {
			this.type = type;
		}

		public Builder<T, R> add(Holder<R> object, T value, boolean replace, ICondition... conditions) {
			// The replace flag and the conditions are ignored here, whereas NeoForge's provider
			// writes them with the entry.
			values.put(object.unwrapKey().orElseThrow().identifier().toString(), value);
			return this;
		}

		JsonObject toJson() {
			JsonObject entries = new JsonObject();
			values.forEach((id, value) -> entries.add(id, type.codec().encode(value)));
			JsonObject json = new JsonObject();
			json.add("values", entries);
			return json;
		}
	}
}
