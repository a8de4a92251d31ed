// Stand-in for Minecraft's ExplosionCondition: an exploded drop survives with chance 1 / explosion radius.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class ExplosionCondition implements LootItemCondition {
	private static final ExplosionCondition INSTANCE = new ExplosionCondition();
	public static final MapCodec<ExplosionCondition> MAP_CODEC = MapCodec.unit(INSTANCE);

	private ExplosionCondition() {
	}

	public static LootItemCondition.Builder survivesExplosion() {
		return () -> INSTANCE;
	}

	@Override
	public boolean test(LootContext context) {
		Float radius = context.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
		return radius == null || context.getRandom().nextFloat() <= 1.0F / radius;
	}

	@Override
	public LootItemConditionType getType() {
		return LootItemConditions.SURVIVES_EXPLOSION;
	}
}
