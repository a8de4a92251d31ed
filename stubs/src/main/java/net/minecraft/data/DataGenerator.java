// Stand-in for Minecraft's DataGenerator: holds the data run's providers and runs them all.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Runnable prepare;
    private final List<DataProvider> providers = new ArrayList<>();

    /** {@code prepare} runs once before the providers (the gather event completes its lookup there). */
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

    /** Runs every provider in the order added; throws if any of them failed. */
    public void run() {
        prepare.run();
        CachedOutput output = new CachedOutput();
        RuntimeException failure = null;
        for (DataProvider provider : providers) {
            try {
                provider.run(output);
            } catch (Exception | LinkageError e) {
                RuntimeException wrapped = new IllegalStateException(
                        "Data provider '" + provider.getName() + "' failed: " + e.getMessage(), e);
                if (failure == null) {
                    failure = wrapped;
                } else {
                    failure.addSuppressed(wrapped);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
