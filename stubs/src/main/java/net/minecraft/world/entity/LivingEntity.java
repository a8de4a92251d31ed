// Stand-in for Minecraft's LivingEntity: an entity with health, attributes, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Holder<Attribute>, List<Identifier>> equipmentModifiers = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected float lastHurt;
	protected boolean dead;
	private int deathTime;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		for (Holder<Attribute> attribute : Attributes.ALL) {
			attributes.put(attribute, new AttributeInstance(attribute));
		}
		this.health = (float) attributes.get(Attributes.MAX_HEALTH).getValue();
	}

	@Override
	public void tick() {
		super.tick();
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
		updateEquipmentModifiers();
		updatingUsingItem();
		if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) {
			remove(RemovalReason.KILLED);
		}
	}

	/**
	 * Refreshes the equipment modifiers on every call, so a changed slot counts at once; Minecraft
	 * applies equipment changes only once per tick.
	 */
	public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
		updateEquipmentModifiers();
		return attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
	}

	private void updateEquipmentModifiers() {
		equipmentModifiers.forEach((attribute, ids) -> {
			AttributeInstance instance = attributes.get(attribute);
			if (instance != null) {
				ids.forEach(instance::removeModifier);
			}
		});
		equipmentModifiers.clear();
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			if (stack.isEmpty()) {
				continue;
			}
			stack.forEachModifier(slot, (attribute, modifier) -> {
				AttributeInstance instance = attributes.get(attribute);
				if (instance != null) {
					instance.addOrReplaceTransientModifier(modifier);
					equipmentModifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier.id());
				}
			});
		}
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isRemoved() || isDeadOrDying()) {
			return false;
		}
		float blocked = applyItemBlocking(level, source, amount);
		amount -= blocked;
		boolean wasBlocked = blocked > 0.0F;
		if (wasBlocked && amount <= 0.0F) {
			return false;
		}
		boolean fresh = true;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) {
				return false;
			}
			actuallyHurt(level, source, amount - lastHurt);
			lastHurt = amount;
			fresh = false;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			actuallyHurt(level, source, amount);
		}
		Vec3 from = source.getSourcePosition();
		if (fresh && from != null) {
			knockback(0.4, from.x - getX(), from.z - getZ());
		}
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}

	/**
	 * Takes the amount straight off health, with none of the armour, effect and absorption
	 * reductions that Minecraft's actuallyHurt applies.
	 */
	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
		setHealth(getHealth() - amount);
	}

	protected float applyItemBlocking(ServerLevel level, DamageSource source, float amount) {
		ItemStack stack = getItemBlockingWith();
		BlocksAttacks blocking = stack != null ? stack.get(DataComponents.BLOCKS_ATTACKS) : null;
		if (blocking == null) {
			return 0.0F;
		}
		double angle = Math.PI;
		Vec3 from = source.getSourcePosition();
		if (from != null) {
			Vec3 toSource = new Vec3(from.x - getX(), 0.0, from.z - getZ()).normalize();
			Vec3 view = getViewVector(1.0F);
			Vec3 look = new Vec3(view.x, 0.0, view.z).normalize();
			angle = toSource.lengthSqr() == 0.0 ? 0.0 : Math.acos(Math.max(-1.0, Math.min(1.0, toSource.dot(look))));
		}
		float blockedDamage = blocking.resolveBlockedDamage(source, amount, angle);
		boolean blocked = blockedDamage > 0.0F
				|| (amount <= 0.0F && blocking.resolveBlockedDamage(source, 1.0F, angle) > 0.0F);
		// The event's result is never read back, so a listener cannot change the blocked damage or
		// cancel the block as it can in NeoForge.
		NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, blockedDamage, blocked));
		int itemDamage = blocking.itemDamageFor(blockedDamage);
		if (itemDamage > 0) {
			stack.hurtAndBreak(itemDamage, this, usedHand.asEquipmentSlot());
		}
		return blockedDamage;
	}

	private @Nullable ItemStack getItemBlockingWith() {
		if (!isUsingItem() || useItem.isEmpty()) {
			return null;
		}
		BlocksAttacks blocking = useItem.get(DataComponents.BLOCKS_ATTACKS);
		if (blocking == null || getTicksUsingItem() < (int) (blocking.blockDelaySeconds() * 20.0F)) {
			return null;
		}
		return useItem;
	}

	/**
	 * Always raises vertical speed, while Minecraft does so only on the ground; nor is a near-zero
	 * x and z replaced by a small random direction as there.
	 */
	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0.0) {
			return;
		}
		Vec3 old = getDeltaMovement();
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(old.x / 2.0 - push.x, Math.min(0.4, old.y / 2.0 + strength), old.z / 2.0 - push.z);
	}

	public void die(DamageSource source) {
		if (dead) {
			return;
		}
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			return;
		}
		dead = true;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand.asEquipmentSlot());
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand.asEquipmentSlot(), stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		ItemStack stack = getItemInHand(hand);
		stack.getItem().onEntitySwing(stack, this, hand);
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem()) {
			return;
		}
		useItem = stack;
		useItemRemaining = stack.getUseDuration(this);
		usedHand = hand;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public int getTicksUsingItem() {
		return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public void releaseUsingItem() {
		if (!useItem.isEmpty()) {
			useItem.releaseUsing(level(), this, getUseItemRemainingTicks());
		}
		stopUsingItem();
	}

	private void updatingUsingItem() {
		if (!isUsingItem()) {
			return;
		}
		// Compares stacks by identity, so swapping in an equal stack ends use, where Minecraft
		// compares items and carries on; no per-tick use hook is called either.
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		if (--useItemRemaining == 0 && !level().isClientSide()) {
			completeUsingItem();
		}
	}

	protected void completeUsingItem() {
		InteractionHand hand = usedHand;
		ItemStack used = useItem;
		ItemStack result = used.finishUsingItem(level(), this);
		if (result != used) {
			setItemInHand(hand, result);
		}
		stopUsingItem();
	}
}
