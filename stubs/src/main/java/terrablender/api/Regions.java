// Stand-in for TerraBlender's Regions: keeps the registered regions in registration order.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

public final class Regions {
	private static final List<Region> REGIONS = new ArrayList<>();

	public static synchronized void register(Region region) {
		REGIONS.add(region);
	}

	public static synchronized List<Region> get(RegionType type) {
		return REGIONS.stream().filter(region -> region.getType() == type).toList();
	}
}
