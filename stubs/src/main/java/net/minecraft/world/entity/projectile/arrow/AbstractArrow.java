// Stand-in for Minecraft's AbstractArrow: a projectile that flies each tick, hits the first living entity in its path, sticks in blocks and can be picked up.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
	private static final double GRAVITY = 0.05;
	private static final double DRAG = 0.99;

	public Pickup pickup = Pickup.DISALLOWED;
	protected boolean inGround;
	protected int inGroundTime;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private ItemStack pickupItemStack;
	private @Nullable ItemStack firedFromWeapon;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		this.pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level,
			ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		this.firedFromWeapon = firedFromWeapon != null ? firedFromWeapon.copy() : null;
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
			ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		setOwner(owner);
		if (owner instanceof Player) {
			pickup = Pickup.ALLOWED;
		}
	}

	protected abstract ItemStack getDefaultPickupItem();

	@Override
	public void tick() {
		super.tick();
		if (getY() < level().getMinY() - 64) {
			discard();
			return;
		}
		// Unlike Minecraft, a stuck arrow here never despawns, never falls when its block is
		// removed, and needs no shake time before pickup.
		if (inGround) {
			inGroundTime++;
			for (Entity entity : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> e instanceof Player)) {
				playerTouch((Player) entity);
			}
			return;
		}
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		Vec3 blockHit = findBlockHit(from, to);
		EntityHitResult entityHit = findHitEntity(from, blockHit != null ? blockHit : to);
		if (entityHit != null) {
			setPos(entityHit.getLocation());
			onHitEntity(entityHit);
			if (isRemoved()) {
				return;
			}
		} else if (blockHit != null) {
			setPos(blockHit);
			inGround = true;
			critArrow = false;
			setDeltaMovement(Vec3.ZERO);
			return;
		} else {
			setPos(to);
		}
		faceMovement(getDeltaMovement());
		// Drag is always 0.99 here, whereas Minecraft slows arrows more in water.
		setDeltaMovement(getDeltaMovement().scale(DRAG).add(0.0, -GRAVITY, 0.0));
	}

	/**
	 * Unlike Minecraft's ray trace against block shapes, this samples the path every 0.1 blocks
	 * against whole cells, so partial blocks stop the arrow at their cell's edge.
	 */
	private @Nullable Vec3 findBlockHit(Vec3 from, Vec3 to) {
		double length = from.distanceTo(to);
		int steps = Math.max(1, (int) Math.ceil(length / 0.1));
		for (int i = 1; i <= steps; i++) {
			Vec3 point = from.add(to.subtract(from).scale((double) i / steps));
			BlockState state = level().getBlockState(BlockPos.containing(point.x, point.y, point.z));
			if (!state.isAir() && state.blocksMotion()) {
				return from.add(to.subtract(from).scale((double) (i - 1) / steps));
			}
		}
		return null;
	}

	protected @Nullable EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
		AABB path = new AABB(from, to).inflate(1.0);
		EntityHitResult nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (Entity entity : level().getEntities(this, path, this::canHitEntity)) {
			Vec3 at = entity.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
			if (at != null && from.distanceToSqr(at) < nearestDistance) {
				nearestDistance = from.distanceToSqr(at);
				nearest = new EntityHitResult(entity, at);
			}
		}
		return nearest;
	}

	protected boolean canHitEntity(Entity entity) {
		return entity instanceof LivingEntity && entity.isAlive() && entity.isPickable() && !entity.isSpectator()
				&& entity != getOwner();
	}

	/**
	 * Only damage is applied here. Minecraft's piercing, fire, knockback and enchantment effects
	 * on hit are missing.
	 */
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().length() * baseDamage));
		if (critArrow) {
			damage += random.nextInt(damage / 2 + 2);
		}
		Entity owner = getOwner();
		DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
		if (level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, damage)) {
			discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
		}
	}

	public void playerTouch(Player player) {
		if (!inGround || isRemoved()) {
			return;
		}
		boolean taken = switch (pickup) {
			case ALLOWED -> player.getInventory().add(getPickupItem());
			case CREATIVE_ONLY -> player.hasInfiniteMaterials();
			case DISALLOWED -> false;
		};
		if (taken) {
			discard();
		}
	}

	protected ItemStack getPickupItem() {
		return pickupItemStack.copy();
	}

	public ItemStack getPickupItemStackOrigin() {
		return pickupItemStack;
	}

	public @Nullable ItemStack getWeaponItem() {
		return firedFromWeapon;
	}

	public boolean isCritArrow() {
		return critArrow;
	}

	public void setCritArrow(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public enum Pickup {
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY
	}
}
