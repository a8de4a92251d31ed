// Stand-in for Minecraft's DamageType: a data-pack entry naming a kind of damage.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Lacks Minecraft's effects and death message type, so its codec skips those fields.
 */
public record DamageType(String msgId, DamageScaling scaling, float exhaustion) {
	public static final Codec<DamageType> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
			DamageScaling.CODEC.fieldOf("scaling").forGetter(DamageType::scaling),
			Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)
	).apply(instance, DamageType::new));

	public DamageType(String msgId, float exhaustion) {
		this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion);
	}
}
