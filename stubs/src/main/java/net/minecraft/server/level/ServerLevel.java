// Stand-in for Minecraft's ServerLevel: the server's world, random-ticking its blocks (3 in 4096 a tick each, as at the default rate) and ticking its entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public net.minecraft.core.HolderLookup.Provider registryAccess() {
		return server.registryAccess();
	}

	public void tick() {
		blocks.keySet().stream().filter(pos -> getRandom().nextInt(4096) < 3).toList().forEach(this::randomTick);
		List<Entity> entities = getAllEntities();
		for (Entity entity : entities) {
			if (entity instanceof ServerPlayer && !entity.isRemoved()) {
				entity.tick();
			}
		}
		for (Entity entity : entities) {
			if (!(entity instanceof ServerPlayer) && !entity.isRemoved()) {
				entity.tick();
			}
		}
	}

	public void randomTick(BlockPos pos) {
		BlockState state = getBlockState(pos);
		if (state.isRandomlyTicking()) {
			state.randomTick(this, pos.immutable(), getRandom());
		}
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		// Nothing is sent, and the count passed in comes back unchanged, whereas Minecraft returns
		// how many players it sent the particles to.
		return count;
	}
}
