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

    private SurfaceRuleManager() {
    }

    /** Keeps the rules under the namespace; each call is kept, so a repeated add shows up twice. */
    public static synchronized void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>())
                .computeIfAbsent(namespace, n -> new ArrayList<>())
                .add(rules);
    }

    /** The rule trees added for the category, by namespace, in the order they were added. */
    public static synchronized Map<String, List<SurfaceRules.RuleSource>> getRules(RuleCategory category) {
        Map<String, List<SurfaceRules.RuleSource>> copy = new LinkedHashMap<>();
        RULES.getOrDefault(category, Map.of()).forEach((namespace, rules) -> copy.put(namespace, List.copyOf(rules)));
        return copy;
    }

    public enum RuleCategory {
        OVERWORLD
    }
}
