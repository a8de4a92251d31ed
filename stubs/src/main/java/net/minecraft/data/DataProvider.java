// Stand-in for Minecraft's DataProvider: one part of the data run that writes its files.
package net.minecraft.data;

public interface DataProvider {
	void run(CachedOutput output);

	default String getName() {
		return getClass().getSimpleName();
	}
}
