// Stand-in for Minecraft's EnchantmentHelper: enchantment effects on attacks; with nothing enchanted, damage passes through.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Enchantments are ignored here: damage comes back unchanged, no effects run and every level reads
 * 0, while the game applies the stack's enchantments.
 */
public final class EnchantmentHelper {
	private EnchantmentHelper() {
	}

	public static float modifyDamage(ServerLevel level, ItemStack weapon, Entity target, DamageSource source, float damage) {
		return damage;
	}

	public static void doPostAttackEffectsWithItemSource(ServerLevel level, Entity target, DamageSource source,
			ItemStack weapon) {
	}

	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return 0;
	}
}
