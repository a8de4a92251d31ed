/*
 * Placement filter that passes or drops every incoming position based only on a boolean config
 * value chosen by its gate. The gate enum names which config entry to read and doubles as the
 * serialized "gate" field of the codec, so feature JSON picks the toggle by its string name.
 */
package com.valtatia.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.valtatia.VLConfig;
import com.valtatia.registry.VLPlacementModifiers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/** Drops a placed feature when its config toggle is off. The feature stays registered;
 * the generator just never uses it. */
public final class ConfigGatedFilter extends PlacementFilter {
    public enum Gate implements StringRepresentable {
        BERRY_PATCHES("berry_patches"),
        FALLEN_LOGS("fallen_logs"),
        MOSSY_BOULDERS("mossy_boulders");

        public static final Codec<Gate> CODEC = StringRepresentable.fromEnum(Gate::values);

        private final String name;

        Gate(final String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }

        /**
         * Reads the config value on every call instead of caching it, so the verdict reflects
         * whatever the config holds when placement runs.
         */
        boolean enabled() {
            return switch (this) {
                case BERRY_PATCHES -> VLConfig.WILD_BERRY_PATCHES.getAsBoolean();
                case FALLEN_LOGS -> VLConfig.FALLEN_LOGS.getAsBoolean();
                case MOSSY_BOULDERS -> VLConfig.MOSSY_BOULDERS.getAsBoolean();
            };
        }
    }

    public static final MapCodec<ConfigGatedFilter> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                            Gate.CODEC.fieldOf("gate").forGetter(f -> f.gate)
                    )
                    .apply(instance, ConfigGatedFilter::new)
    );

    private final Gate gate;

    public ConfigGatedFilter(final Gate gate) {
        this.gate = gate;
    }

    @Override
    protected boolean shouldPlace(
            final PlacementContext context,
            final RandomSource random,
            final BlockPos origin
    ) {
        // Context, random and origin are ignored: for a given gate every position gets the same
        // verdict, and no random value is consumed.
        return this.gate.enabled();
    }

    /**
     * Ties instances to the modifier type registered under CONFIG_GATED, which carries this
     * class's codec.
     */
    @Override
    public PlacementModifierType<?> type() {
        return VLPlacementModifiers.CONFIG_GATED.get();
    }
}
