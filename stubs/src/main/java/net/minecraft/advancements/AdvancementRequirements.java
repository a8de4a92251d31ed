// Stand-in for Minecraft's AdvancementRequirements: groups of criterion names; each group needs one done criterion.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import com.mojang.serialization.Codec;

public record AdvancementRequirements(List<List<String>> requirements) {
	public static final Codec<AdvancementRequirements> CODEC =
			Codec.STRING.listOf().listOf().xmap(AdvancementRequirements::new, AdvancementRequirements::requirements);

	public static AdvancementRequirements allOf(Collection<String> criteria) {
		return new AdvancementRequirements(criteria.stream().map(List::of).toList());
	}

	/**
	 * With no groups this returns true, whereas Minecraft's test returns false when the
	 * requirements list is empty.
	 */
	public boolean test(Set<String> done) {
		for (List<String> group : requirements) {
			if (group.stream().noneMatch(done::contains)) {
				return false;
			}
		}
		return true;
	}
}
