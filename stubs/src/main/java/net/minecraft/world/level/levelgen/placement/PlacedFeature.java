// Stand-in for Minecraft's PlacedFeature: a configured feature with the chain of modifiers that picks where it goes.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /** {"feature": configured feature id, "placement": [modifiers in chain order]}. */
    public static final Codec<PlacedFeature> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ConfiguredFeature.CODEC.fieldOf("feature").forGetter(PlacedFeature::feature),
            PlacementModifier.CODEC.listOf().fieldOf("placement").forGetter(PlacedFeature::placement)
    ).apply(instance, PlacedFeature::new));

    /**
     * A registered placed feature as its id string (decoded as a reference the installed
     * registries resolve); an unregistered one written out in full.
     */
    public static final Codec<Holder<PlacedFeature>> CODEC = Codec.of(
            holder -> holder.unwrapKey()
                    .<JsonElement>map(key -> new JsonPrimitive(key.identifier().toString()))
                    .orElseGet(() -> DIRECT_CODEC.encode(holder.value())),
            json -> json.isJsonPrimitive()
                    ? Holder.Reference.byKey(ResourceKey.create(Registries.PLACED_FEATURE, Identifier.parse(json.getAsString())))
                    : Holder.direct(DIRECT_CODEC.decode(json)));

    public PlacedFeature {
        placement = List.copyOf(placement);
    }

    /**
     * Runs the chain from the origin, each modifier on the positions the one before gave, then
     * places the configured feature at every position left. True when anything was placed.
     */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        PlacementContext context = new PlacementContext(level, Optional.of(this));
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier modifier : this.placement) {
            Stream<BlockPos> before = positions;
            positions = before.flatMap(pos -> modifier.getPositions(context, random, pos));
        }
        ConfiguredFeature<?, ?> configured = this.feature.value();
        AtomicBoolean placed = new AtomicBoolean();
        positions.forEach(pos -> {
            if (configured.place(level, random, pos)) {
                placed.set(true);
            }
        });
        return placed.get();
    }
}
