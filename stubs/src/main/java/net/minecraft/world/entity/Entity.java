// Stand-in for Minecraft's Entity: a thing in a level with position, rotations, velocity and a bounding box.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	private final EntityType<?> type;
	private Level level;
	private final int id = NEXT_ID.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private double x;
	private double y;
	private double z;
	public double xo;
	public double yo;
	public double zo;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private RemovalReason removalReason;
	public int tickCount;
	public int invulnerableTime;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		setPos(0.0, 0.0, 0.0);
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	/**
	 * Saves the old position and rotations and advances tickCount here; in Minecraft the level
	 * does both before calling tick, and tick itself runs the base update.
	 */
	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getY(double scale) {
		return y + getBbHeight() * scale;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		float w = getBbWidth() / 2.0F;
		this.bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public float getBbWidth() {
		return type.getDimensions().width();
	}

	public float getBbHeight() {
		return type.getDimensions().height();
	}

	public float getEyeHeight() {
		return type.getDimensions().eyeHeight();
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 pos) {
		return position().distanceToSqr(pos);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	/**
	 * Stores any value, NaN and infinity included, where Minecraft's setYRot ignores a non-finite
	 * rotation.
	 */
	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float getYRot(float partialTick) {
		return partialTick == 1.0F ? yRot : yRotO + (yRot - yRotO) * partialTick;
	}

	public float getXRot(float partialTick) {
		return partialTick == 1.0F ? xRot : xRotO + (xRot - xRotO) * partialTick;
	}

	public Direction getDirection() {
		return Direction.from2DDataValue(Mth.floor(yRot / 90.0 + 0.5));
	}

	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(getXRot(partialTick));
		double yaw = Math.toRadians(getYRot(partialTick));
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 movement) {
		this.deltaMovement = movement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
		}
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isSpectator() {
		return false;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	/**
	 * Gives false unless overridden; in Minecraft, Entity declares hurtServer abstract, so every
	 * entity class defines it.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public enum RemovalReason {
		KILLED,
		DISCARDED
	}
}
