// Stand-in for Minecraft's BoatItem: places a boat entity of its type where the player looks.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BoatItem extends Item {
	private final EntityType<?> entityType;

	public BoatItem(EntityType<?> entityType, Properties properties) {
		super(properties);
		this.entityType = entityType;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Vec3 eye = player.getEyePosition();
		Vec3 view = player.getViewVector(1.0F);
		Vec3 last = eye;
		// This stub steps 0.05 along the view up to 5 blocks. The game ray-casts instead, and
		// fails when the boat would not fit, which is never checked here.
		for (double d = 0.0; d <= 5.0; d += 0.05) {
			Vec3 point = eye.add(view.scale(d));
			BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
			if (!level.getBlockState(pos).isAir()) {
				if (level.isClientSide()) {
					return InteractionResult.SUCCESS;
				}
				Entity boat = entityType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
				if (boat == null) {
					return InteractionResult.FAIL;
				}
				boat.setPos(last.x, last.y, last.z);
				boat.setYRot(player.getYRot());
				level.addFreshEntity(boat);
				stack.consume(1, player);
				player.awardStat(Stats.ITEM_USED.get(this));
				return InteractionResult.SUCCESS_SERVER;
			}
			last = point;
		}
		return InteractionResult.PASS;
	}
}
