// Stand-in for Minecraft's Player: a living entity with an inventory, abilities, food, cooldowns and melee attacks.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jspecify.annotations.Nullable;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
		getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public boolean isCreative() {
		return abilities.instabuild;
	}

	public boolean hasInfiniteMaterials() {
		return isCreative();
	}

	/**
	 * The body is empty in this stub, so no stat is counted, unlike Minecraft.
	 */
	public void awardStat(Stat<?> stat) {
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.setSelectedItem(stack);
		} else {
			super.setItemSlot(slot, stack);
		}
	}

	/**
	 * This is a reduced attack. Unlike Minecraft, the damage is not scaled by attack charge, and
	 * there are no critical hits, sweeps, knockback or cooldown reset.
	 */
	public void attack(Entity target) {
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) {
			return;
		}
		ItemStack weapon = getMainHandItem();
		if (!weapon.isEmpty() && weapon.getItem().onLeftClickEntity(weapon, this, target)) {
			return;
		}
		if (!(level() instanceof ServerLevel serverLevel) || target == this) {
			return;
		}
		DamageSource source = damageSources().playerAttack(this);
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		damage = EnchantmentHelper.modifyDamage(serverLevel, weapon, target, source, damage);
		if (target.hurtServer(serverLevel, source, damage) && target instanceof LivingEntity living && !weapon.isEmpty()) {
			weapon.hurtEnemy(living, this);
		}
	}

	/**
	 * Here any ArrowItem counts as ammunition, whereas Minecraft asks the weapon which projectiles
	 * it supports.
	 */
	public ItemStack getProjectile(ItemStack weapon) {
		if (!(weapon.getItem() instanceof ProjectileWeaponItem)) {
			return ItemStack.EMPTY;
		}
		if (getOffhandItem().getItem() instanceof ArrowItem) {
			return getOffhandItem();
		}
		if (getMainHandItem().getItem() instanceof ArrowItem) {
			return getMainHandItem();
		}
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			if (inventory.getItem(slot).getItem() instanceof ArrowItem) {
				return inventory.getItem(slot);
			}
		}
		return hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
	}

	/**
	 * includeThrowerName is ignored, and unlike Minecraft the dropped item gets no throw motion or
	 * pickup delay.
	 */
	public @Nullable ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty()) {
			return null;
		}
		ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		level().addFreshEntity(entity);
		return entity;
	}
}
