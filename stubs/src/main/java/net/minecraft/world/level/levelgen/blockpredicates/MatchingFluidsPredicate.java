// Stand-in for Minecraft's MatchingFluidsPredicate: true when the fluid at the offset is one of the listed fluids.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.material.Fluid;

public record MatchingFluidsPredicate(Vec3i offset, List<Fluid> fluids) implements BlockPredicate {
	/**
	 * In this stub, fluids decode only as a list of fluid names, while Minecraft's fluids field is
	 * a holder set that also accepts a fluid tag.
	 */
	public static final MapCodec<MatchingFluidsPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			OFFSET_CODEC.optionalFieldOf("offset", Vec3i.ZERO).forGetter(MatchingFluidsPredicate::offset),
			BuiltInRegistries.FLUID.byNameCodec().listOf().fieldOf("fluids").forGetter(MatchingFluidsPredicate::fluids)
	).apply(instance, MatchingFluidsPredicate::new));

	@Override
	public boolean test(WorldGenLevel level, BlockPos pos) {
		return fluids.contains(level.getFluidState(pos.offset(offset)).getType());
	}

	@Override
	public String type() {
		return "minecraft:matching_fluids";
	}
}
