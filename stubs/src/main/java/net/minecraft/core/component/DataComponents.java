// Stand-in for Minecraft's DataComponents: the item data component keys (values live with their owners).
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;

public final class DataComponents {
	public static final DataComponentType<Tool> TOOL = register("tool");
	public static final DataComponentType<Weapon> WEAPON = register("weapon");
	public static final DataComponentType<AttackRange> ATTACK_RANGE = register("attack_range");
	public static final DataComponentType<SwingAnimation> SWING_ANIMATION = register("swing_animation");
	public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = register("blocks_attacks");
	public static final DataComponentType<Holder<SoundEvent>> BREAK_SOUND = register("break_sound");

	/**
	 * Each type here carries only its name, with no persistent or network codec as Minecraft's
	 * built types have.
	 */
	private static <T> DataComponentType<T> register(String name) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name),
				new DataComponentType<T>(name));
	}
}
