// Stand-in for Minecraft's SoundType: the sounds a block makes (the stand-in plays none).
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType WOOD = new SoundType("wood");
	public static final SoundType GRASS = new SoundType("grass");
	public static final SoundType CROP = new SoundType("crop");
	public static final SoundType PACKED_MUD = new SoundType("packed_mud");
	public static final SoundType WOOL = new SoundType("wool");
	public static final SoundType SWEET_BERRY_BUSH = new SoundType("sweet_berry_bush");

	private final SoundEvent hitSound;

	private SoundType(String name) {
		// The hit sound is always block.<name>.hit here, but Minecraft's CROP and SWEET_BERRY_BUSH
		// use the grass hit sound.
		this.hitSound = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block." + name + ".hit"));
	}

	public SoundEvent getHitSound() {
		return hitSound;
	}
}
