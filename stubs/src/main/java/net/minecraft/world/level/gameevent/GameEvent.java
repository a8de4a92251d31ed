// Stand-in for Minecraft's GameEvent: named game events (vibrations); the stand-in's levels ignore them.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public record GameEvent(String name) {
	public static final Holder<GameEvent> BLOCK_CHANGE = Holder.direct(new GameEvent("block_change"));

	public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
		public static Context of(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
			return new Context(sourceEntity, affectedState);
		}
	}
}
