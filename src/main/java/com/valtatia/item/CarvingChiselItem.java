/*
 * Swaps a clicked block for its carved counterpart and then announces the change. useOn needs both
 * a registered carving and membership in the material's chiselable tag. The client stops early
 * with SUCCESS, and only the server changes the block. After a successful set it emits the game
 * event, sound and particles. When a player is present it also charges durability and awards the
 * feat.
 */
package com.valtatia.item;

import com.valtatia.advancement.VLCriteria;
import com.valtatia.advancement.VLFeats;
import com.valtatia.registry.VLCarving;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

/**
 * Using the chisel on an eligible block replaces it with its carving from {@link
 * VLCarving#carvingFor}, copying over matching block state properties. Wood carvings play
 * the axe strip sound, stone carvings the block's own hit sound.
 */
public final class CarvingChiselItem extends Item {
	/**
	 * Number of block-chip particles sent at the click point per carve.
	 */
	private static final int PARTICLE_COUNT = 6;

	public CarvingChiselItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState sourceState = level.getBlockState(pos);
		VLCarving.Carving carving = VLCarving.carvingFor(sourceState.getBlock());
		// A block with a carving but missing from its material's tag is not carved.
		if (carving == null || !isEligible(sourceState, carving.material())) {
			return InteractionResult.PASS;
		}
		if (!(level instanceof ServerLevel serverLevel)) {
			// The client changes nothing and just reports success; the server performs the carve.
			return InteractionResult.SUCCESS;
		}

		BlockState carvedState = carving.result().withPropertiesOf(sourceState);
		// Flag 11 is 1|2|8: update neighbours, send to clients, re-render immediately. A failed
		// set returns PASS with no sound, particles or durability cost.
		if (!serverLevel.setBlock(pos, carvedState, 11)) {
			return InteractionResult.PASS;
		}

		Player player = context.getPlayer();
		serverLevel.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, carvedState));
		if (carving.material() == VLCarving.Material.WOOD) {
			// Pitch falls between 1.05 and 1.15.
			serverLevel.playSound(null, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 0.8F, 1.05F + serverLevel.getRandom().nextFloat() * 0.1F);
		} else {
			// Uses the pre-carve block's hit sound, pitched between 0.95 and 1.05.
			serverLevel.playSound(null, pos, sourceState.getSoundType(serverLevel, pos, player).getHitSound(), SoundSource.BLOCKS, 0.8F, 0.95F + serverLevel.getRandom().nextFloat() * 0.1F);
		}

		Vec3 click = context.getClickLocation();
		// Particles use the source state, so the chips look like the block before carving.
		serverLevel.sendParticles(
			new BlockParticleOption(ParticleTypes.BLOCK, sourceState, pos),
			click.x, click.y, click.z,
			PARTICLE_COUNT,
			0.18, 0.18, 0.18,
			0.025
		);

		// With no player the block is still carved, but no durability is taken and no feat is
		// awarded.
		if (player != null) {
			ItemStack chisel = context.getItemInHand();
			chisel.hurtAndBreak(1, player, context.getHand().asEquipmentSlot());
			VLCriteria.award(player, VLFeats.CARVE);
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * WOOD checks the planks tag; any other material checks the stone tag.
	 */
	private static boolean isEligible(BlockState sourceState, VLCarving.Material material) {
		return material == VLCarving.Material.WOOD
			? sourceState.is(VLCarving.CHISELABLE_PLANKS)
			: sourceState.is(VLCarving.CHISELABLE_STONES);
	}
}
