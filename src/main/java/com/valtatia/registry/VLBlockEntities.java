/*
 * Registers two block entity types, one for standing and wall signs and one for hanging signs,
 * each valid on the matching blocks of every family in VLBlocks.WOOD_FAMILIES. SIGN and
 * HANGING_SIGN are bound only after register(modEventBus) has attached this deferred register to
 * the mod bus and the registry event has run.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.block.entity.VLHangingSignBlockEntity;
import com.valtatia.block.entity.VLSignBlockEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * {@link BlockEntityType} registrations.
 */
public final class VLBlockEntities
{
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ValtaTia.MOD_ID);

    /** Block entity shared by every wood family's standing and wall sign. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VLSignBlockEntity>> SIGN =
            BLOCK_ENTITIES.register("sign", () ->
            {
                // The valid-block set is built inside the supplier, not at class load, because the
                // family blocks are deferred holders that only resolve once blocks are registered.
                Set<Block> valid = new HashSet<>();
                for (VLWoodFamily family : VLBlocks.WOOD_FAMILIES)
                {
                    valid.add(family.sign.get());
                    valid.add(family.wallSign.get());
                }
                // Every block in the set gets a VLSignBlockEntity; a sign block missing from this
                // set would not be paired with this type.
                return new BlockEntityType<>(VLSignBlockEntity::new, valid);
            });

    /** Block entity shared by every wood family's ceiling-attached and wall-attached hanging sign. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VLHangingSignBlockEntity>> HANGING_SIGN =
            BLOCK_ENTITIES.register("hanging_sign", () ->
            {
                Set<Block> valid = new HashSet<>();
                for (VLWoodFamily family : VLBlocks.WOOD_FAMILIES)
                {
                    valid.add(family.hangingSign.get());
                    valid.add(family.wallHangingSign.get());
                }
                // Adding a wood family to WOOD_FAMILIES is enough to include its hanging signs;
                // nothing here lists species by hand.
                return new BlockEntityType<>(VLHangingSignBlockEntity::new, valid);
            });

    private VLBlockEntities()
    {
    }

    public static void register(IEventBus modEventBus)
    {
        // Without this call neither block entity type is ever registered and both holders stay
        // unbound.
        BLOCK_ENTITIES.register(modEventBus);
    }
}
