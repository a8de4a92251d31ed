// Stand-in for NeoForge's LanguageProvider: a mod's translations, written to assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
	private final JsonObject data = new JsonObject();
	private final Path path;

	protected LanguageProvider(PackOutput output, String modid, String locale) {
		this.path = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(Identifier.fromNamespaceAndPath(modid, locale));
	}

	protected abstract void addTranslations();

	@Override
	public void run(CachedOutput cache) {
		addTranslations();
		// An empty translation set is still written here, whereas NeoForge's provider writes
		// nothing when no key was added.
		cache.writeJson(path, data);
	}

	public void add(Block block, String name) {
		add(block.getDescriptionId(), name);
	}

	public void add(Item item, String name) {
		add(item.getDescriptionId(), name);
	}

	public void add(String key, String value) {
		if (data.has(key)) {
			throw new IllegalStateException("Duplicate translation key " + key);
		}
		data.addProperty(key, value);
	}
}
