// Stand-in for Minecraft's ServerLevel: the server's world, ticking its entities and random-ticking blocks on request.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

/** An empty world (air; sea level 63; min Y -64, height 384) whose content the caller sets. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private long gameTime;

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

    /** This level itself (the view features write into). */
    public ServerLevel getLevel() {
        return this;
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    public long getGameTime() {
        return gameTime;
    }

    /** One game tick: every entity still in the world ticks once, players first. */
    public void tick() {
        gameTime++;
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

    /** One random tick of the block at {@code pos}, if it ticks randomly. */
    public void randomTick(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isRandomlyTicking()) {
            state.randomTick(this, pos.immutable(), getRandom());
        }
    }

    /** Particles are not simulated; answers how many would have been sent. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        return count;
    }
}
