// Stand-in for Minecraft's DataGenerator: holds the data run's providers and runs them all.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
	private final PackOutput packOutput;
	private final Runnable prepare;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path outputFolder, Runnable prepare) {
		this.packOutput = new PackOutput(outputFolder);
		this.prepare = prepare;
	}

	public PackOutput getPackOutput() {
		return packOutput;
	}

	public <T extends DataProvider> T addProvider(T provider) {
		providers.add(provider);
		return provider;
	}

	public void run() {
		prepare.run();
		CachedOutput output = new CachedOutput();
		// Writes every file on each run, with no hash cache skipping unchanged ones.
		providers.forEach(provider -> provider.run(output));
	}
}
