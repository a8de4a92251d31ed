package com.valtatia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** The mod loaded once for the client, as the start loads it, and a fresh world per call. */
public final class GameTest {
    private GameTest() {
    }

    /** Loads the mod (once per JVM) and starts a new, empty world with the generated data. */
    public static ServerLevel newWorld() {
        ModLoader.load(Dist.CLIENT);
        return MinecraftServer.start().overworld();
    }

    /** A survival player added to the level at the given position. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    /** Whether the player's progress holds the criterion of the advancement valtatia:path. */
    public static boolean granted(ServerPlayer player, String path, String criterion) {
        var advancement = player.getServer().getAdvancements().get(Identifier.fromNamespaceAndPath("valtatia", path));
        return player.getAdvancements().getOrStartProgress(advancement).isCriterionDone(criterion);
    }

    /** The player uses the main-hand item for the given level ticks, then releases it; returns what use gave. */
    public static InteractionResult useFor(ServerLevel level, ServerPlayer player, int ticks) {
        InteractionResult result = player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        player.releaseUsingItem();
        return result;
    }

    /** The player holds the stack in the main hand and uses it on the middle of the block's face. */
    public static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Vec3 hit = new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5,
                pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        return stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false)));
    }
}
