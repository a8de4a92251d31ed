// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has completed.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public final class AdvancementProgress {
	private final AdvancementRequirements requirements;
	private final Set<String> done = new HashSet<>();

	public AdvancementProgress(AdvancementRequirements requirements) {
		this.requirements = requirements;
	}

	public boolean isDone() {
		return requirements.test(done);
	}

	public boolean grantProgress(String criterion) {
		return done.add(criterion);
	}

	public boolean isCriterionDone(String criterion) {
		return done.contains(criterion);
	}
}
