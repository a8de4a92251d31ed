// Stand-in for Minecraft's PackOutput: the data run's output folder and the paths of each kind of file.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public PathProvider createPathProvider(Target target, String kind) {
		return new PathProvider(outputFolder.resolve(target.directory), kind);
	}

	public PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registry) {
		return createPathProvider(Target.DATA_PACK, registryDir(registry));
	}

	public PathProvider createRegistryTagsPathProvider(ResourceKey<? extends Registry<?>> registry) {
		return createPathProvider(Target.DATA_PACK, "tags/" + registryDir(registry));
	}

	public static String registryDir(ResourceKey<? extends Registry<?>> registry) {
		Identifier id = registry.identifier();
		return id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
	}

	/**
	 * Lacks the reports target that Minecraft's enum has.
	 */
	public enum Target {
		DATA_PACK("data"),
		RESOURCE_PACK("assets");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}

	public record PathProvider(Path root, String kind) {
		public Path json(Identifier id) {
			return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
		}
	}
}
