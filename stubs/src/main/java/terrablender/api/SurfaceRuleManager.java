// Stand-in for TerraBlender's SurfaceRuleManager: keeps the surface rule trees added per category and namespace.
package terrablender.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.levelgen.SurfaceRules;

public final class SurfaceRuleManager {
	private static final Map<RuleCategory, Map<String, List<SurfaceRules.RuleSource>>> RULES = new EnumMap<>(RuleCategory.class);

	public static synchronized void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
		RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).computeIfAbsent(namespace, n -> new ArrayList<>()).add(rules);
	}

	public static synchronized Map<String, List<SurfaceRules.RuleSource>> getRules(RuleCategory category) {
		return RULES.getOrDefault(category, Map.of());
	}

	public enum RuleCategory {
		OVERWORLD
	}
}
