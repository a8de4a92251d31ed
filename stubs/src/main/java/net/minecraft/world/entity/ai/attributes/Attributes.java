// Stand-in for Minecraft's Attributes: the vanilla attributes the mod and the stand-in read.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

import net.minecraft.core.Holder;

public final class Attributes {
	public static final Holder<Attribute> ARMOR = register(0.0, 0.0, 30.0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register(0.0, 0.0, 20.0);
	public static final Holder<Attribute> ATTACK_DAMAGE = register(2.0, 0.0, 2048.0);
	public static final Holder<Attribute> ATTACK_SPEED = register(4.0, 0.0, 1024.0);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register(0.0, 0.0, 1.0);
	public static final Holder<Attribute> MAX_HEALTH = register(20.0, 1.0, 1024.0);

	public static final List<Holder<Attribute>> ALL =
			List.of(ARMOR, ARMOR_TOUGHNESS, ATTACK_DAMAGE, ATTACK_SPEED, KNOCKBACK_RESISTANCE, MAX_HEALTH);

	private Attributes() {
	}

	/**
	 * These are direct holders without registry ids, not registered references as in Minecraft,
	 * and only six attributes exist here.
	 */
	private static Holder<Attribute> register(double defaultValue, double min, double max) {
		return Holder.direct(new Attribute(defaultValue, min, max));
	}
}
