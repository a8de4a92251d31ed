// Stand-in for Minecraft's DataProvider: one part of the data run that writes its files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run(CachedOutput output) throws IOException;

    String getName();
}
