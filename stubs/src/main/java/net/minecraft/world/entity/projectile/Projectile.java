// Stand-in for Minecraft's Projectile: an entity that is shot by an owner along a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class Projectile extends Entity {
	private @Nullable Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public @Nullable Entity getOwner() {
		return owner;
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 direction = new Vec3(x, y, z).normalize();
		// This Gaussian spread is not Minecraft's spread formula, so shots scatter differently
		// than in the game.
		double spread = 0.0075 * inaccuracy;
		Vec3 movement = new Vec3(direction.x + random.nextGaussian() * spread,
				direction.y + random.nextGaussian() * spread,
				direction.z + random.nextGaussian() * spread).scale(velocity);
		setDeltaMovement(movement);
		faceMovement(movement);
		yRotO = getYRot();
		xRotO = getXRot();
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		double x = -Math.sin(yaw) * Math.cos(pitch);
		double y = -Math.sin(Math.toRadians(xRot + roll));
		double z = Math.cos(yaw) * Math.cos(pitch);
		shoot(x, y, z, velocity, inaccuracy);
		Vec3 shooterMovement = shooter.getDeltaMovement();
		// Minecraft also adds the shooter's vertical motion when the shooter is off the ground,
		// but this stub never adds it.
		setDeltaMovement(getDeltaMovement().add(shooterMovement.x, 0.0, shooterMovement.z));
	}

	protected void faceMovement(Vec3 movement) {
		if (movement.lengthSqr() == 0.0) {
			return;
		}
		setYRot((float) Math.toDegrees(Math.atan2(-movement.x, movement.z)));
		setXRot((float) Math.toDegrees(Math.atan2(-movement.y, movement.horizontalDistance())));
	}
}
