/*
 * Builds one complete wood species from a name and a few colours. The constructor queues nineteen
 * blocks on VLBlocks.BLOCKS and seventeen items on VLItems.ITEMS, with ids made by adding prefixes
 * or suffixes to the name. It keeps the block handles and the two sign items in public fields.
 * Factories and property suppliers run later, when the registers fire, and some read sibling
 * handles (stairs read planks, wall signs read their standing sign), which relies on those
 * siblings being queued earlier. A family must be constructed before the registers fire, and two
 * families with the same name produce the same ids.
 */
package com.valtatia.registry;

import com.valtatia.block.VLCeilingHangingSignBlock;
import com.valtatia.block.VLStandingSignBlock;
import com.valtatia.block.VLWallHangingSignBlock;
import com.valtatia.block.VLWallSignBlock;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers and holds the blocks and items of a single wood family.
 * Holds no hardcoded species names; block/item IDs follow the pattern
 * {@code <species>_<type>}.
 */
public final class VLWoodFamily {

    /**
     * Used in every id; for example, a name of alder yields alder_log and stripped_alder_log.
     */
    public final String name;
    /**
     * Passed to the fence gate and to all four sign blocks.
     */
    public final WoodType woodType;
    /**
     * Passed to the door, trapdoor, pressure plate and button.
     */
    public final BlockSetType setType;

    public final DeferredBlock<RotatedPillarBlock> log;
    public final DeferredBlock<RotatedPillarBlock> strippedLog;
    public final DeferredBlock<RotatedPillarBlock> wood;
    public final DeferredBlock<RotatedPillarBlock> strippedWood;
    public final DeferredBlock<Block> planks;
    public final DeferredBlock<StairBlock> stairs;
    public final DeferredBlock<SlabBlock> slab;
    public final DeferredBlock<FenceBlock> fence;
    public final DeferredBlock<FenceGateBlock> fenceGate;
    public final DeferredBlock<DoorBlock> door;
    public final DeferredBlock<TrapDoorBlock> trapdoor;
    public final DeferredBlock<PressurePlateBlock> pressurePlate;
    public final DeferredBlock<ButtonBlock> button;
    /**
     * The standing and wall signs share one item, and the wall variant borrows the standing sign's
     * loot table and name.
     */
    public final DeferredBlock<VLStandingSignBlock> sign;
    public final DeferredBlock<VLWallSignBlock> wallSign;
    /**
     * Hanging signs use barkColor on the map, while the plain signs use plankColor.
     */
    public final DeferredBlock<VLCeilingHangingSignBlock> hangingSign;
    public final DeferredBlock<VLWallHangingSignBlock> wallHangingSign;
    public final DeferredBlock<SaplingBlock> sapling;
    public final DeferredBlock<UntintedParticleLeavesBlock> leaves;

    /**
     * Only the two sign items are kept as handles; the other block items are registered without a
     * stored reference.
     */
    public final DeferredItem<Item> signItem;
    public final DeferredItem<Item> hangingSignItem;

    /**
     * treeGrower drives the sapling, and the three MapColors colour the logs, wood, planks and
     * signs. leafParticleColor is passed unchanged to the tinted leaf particle.
     */
    public VLWoodFamily(final String name,
                        final WoodType woodType,
                        final BlockSetType setType,
                        final TreeGrower treeGrower,
                        final MapColor barkColor,
                        final MapColor topColor,
                        final MapColor plankColor,
                        final int leafParticleColor) {
        this.name = name;
        this.woodType = woodType;
        this.setType = setType;

        DeferredRegister.Blocks blocks = VLBlocks.BLOCKS;
        DeferredRegister.Items items = VLItems.ITEMS;

        // The map colour follows the axis: an upright log shows topColor, while one lying along X
        // or Z shows barkColor.
        this.log = blocks.registerBlock(name + "_log",
                p -> new RotatedPillarBlock(p),
                () -> logProps(topColor, barkColor));

        // Stripped variants pass topColor twice, so their map colour is the same in every
        // orientation.
        this.strippedLog = blocks.registerBlock("stripped_" + name + "_log",
                p -> new RotatedPillarBlock(p),
                () -> logProps(topColor, topColor));

        // Wood has bark on every side, so barkColor is used for both axes.
        this.wood = blocks.registerBlock(name + "_wood",
                p -> new RotatedPillarBlock(p),
                () -> logProps(barkColor, barkColor));

        this.strippedWood = blocks.registerBlock("stripped_" + name + "_wood",
                p -> new RotatedPillarBlock(p),
                () -> logProps(topColor, topColor));

        this.planks = blocks.registerBlock(name + "_planks",
                Block::new,
                () -> plankProps(plankColor));

        // planks.get() runs when the stairs are built during registration, so planks must already
        // be registered; queuing planks first, above, provides that.
        this.stairs = blocks.registerBlock(name + "_stairs",
                p -> new StairBlock(planks.get().defaultBlockState(), p),
                () -> plankProps(plankColor));

        this.slab = blocks.registerBlock(name + "_slab",
                p -> new SlabBlock(p),
                () -> plankProps(plankColor));

        // forceSolidOn makes fences and gates count as solid in checks that ask whether a state is
        // solid, despite their thin shape.
        this.fence = blocks.registerBlock(name + "_fence",
                p -> new FenceBlock(p),
                () -> plankProps(plankColor).forceSolidOn());

        this.fenceGate = blocks.registerBlock(name + "_fence_gate",
                p -> new FenceGateBlock(woodType, p),
                () -> plankProps(plankColor).forceSolidOn());

        // Doors break rather than move when a piston pushes them, and noOcclusion stops them
        // hiding neighbouring faces.
        this.door = blocks.registerBlock(name + "_door",
                p -> new DoorBlock(setType, p),
                () -> BlockBehaviour.Properties.of()
                        .mapColor(plankColor)
                        .instrument(NoteBlockInstrument.BASS)
                        .strength(3.0f)
                        .noOcclusion()
                        .ignitedByLava()
                        .pushReaction(PushReaction.DESTROY));

        // Same as the door except for the piston rule, so trapdoors keep the default push
        // reaction.
        this.trapdoor = blocks.registerBlock(name + "_trapdoor",
                p -> new TrapDoorBlock(setType, p),
                () -> BlockBehaviour.Properties.of()
                        .mapColor(plankColor)
                        .instrument(NoteBlockInstrument.BASS)
                        .strength(3.0f)
                        .noOcclusion()
                        .ignitedByLava());

        // Having no collision lets entities stand inside the plate to trigger it; pistons destroy
        // it.
        this.pressurePlate = blocks.registerBlock(name + "_pressure_plate",
                p -> new PressurePlateBlock(setType, p),
                () -> BlockBehaviour.Properties.of()
                        .mapColor(plankColor)
                        .forceSolidOn()
                        .instrument(NoteBlockInstrument.BASS)
                        .noCollision()
                        .strength(0.5f)
                        .ignitedByLava()
                        .pushReaction(PushReaction.DESTROY));

        // 30 is the number of ticks the button stays pressed, 1.5 seconds at 20 ticks per second.
        this.button = blocks.registerBlock(name + "_button",
                p -> new ButtonBlock(setType, 30, p),
                () -> BlockBehaviour.Properties.of()
                        .noCollision()
                        .strength(0.5f)
                        .pushReaction(PushReaction.DESTROY));

        this.sign = blocks.registerBlock(name + "_sign",
                p -> new VLStandingSignBlock(woodType, p),
                () -> signProps(plankColor));
        // The properties supplier reads sign.get(), so a broken wall sign drops the standing
        // sign's loot and shows its name. This needs the standing sign registered first.
        this.wallSign = blocks.registerBlock(name + "_wall_sign",
                p -> new VLWallSignBlock(woodType, p),
                () -> signProps(plankColor)
                        .overrideLootTable(sign.get().getLootTable())
                        .overrideDescription(sign.get().getDescriptionId()));

        this.hangingSign = blocks.registerBlock(name + "_hanging_sign",
                p -> new VLCeilingHangingSignBlock(woodType, p),
                () -> signProps(barkColor));
        // Mirrors the wall sign setup for the hanging pair.
        this.wallHangingSign = blocks.registerBlock(name + "_wall_hanging_sign",
                p -> new VLWallHangingSignBlock(woodType, p),
                () -> signProps(barkColor)
                        .overrideLootTable(hangingSign.get().getLootTable())
                        .overrideDescription(hangingSign.get().getDescriptionId()));

        // randomTicks lets the sapling grow through treeGrower; it breaks instantly, and pistons
        // destroy it.
        this.sapling = blocks.registerBlock(name + "_sapling",
                p -> new SaplingBlock(treeGrower, p),
                () -> BlockBehaviour.Properties.of()
                        .mapColor(MapColor.PLANT)
                        .noCollision()
                        .randomTicks()
                        .instabreak()
                        .sound(SoundType.GRASS)
                        .pushReaction(PushReaction.DESTROY));

        // Leaves drop tinted leaf particles in the family's fixed colour.
        this.leaves = blocks.registerBlock(name + "_leaves",
                p -> new UntintedParticleLeavesBlock(0.01F,
                        ColorParticleOption.create(ParticleTypes.TINTED_LEAVES, leafParticleColor), p),
                () -> leavesProps());

        // Block items.
        items.registerSimpleBlockItem(log);
        items.registerSimpleBlockItem(strippedLog);
        items.registerSimpleBlockItem(wood);
        items.registerSimpleBlockItem(strippedWood);
        items.registerSimpleBlockItem(planks);
        items.registerSimpleBlockItem(stairs);
        items.registerSimpleBlockItem(slab);
        items.registerSimpleBlockItem(fence);
        items.registerSimpleBlockItem(fenceGate);
        // Doors get a DoubleHighBlockItem so that placing one fills both halves;
        // useBlockDescriptionPrefix names the item with the block's translation key.
        items.registerItem(name + "_door",
                p -> new DoubleHighBlockItem(door.get(), p.useBlockDescriptionPrefix()));
        items.registerSimpleBlockItem(trapdoor);
        items.registerSimpleBlockItem(pressurePlate);
        items.registerSimpleBlockItem(button);

        // Stacks to 16; SignItem gets both blocks so it places the standing or the wall form
        // depending on the face clicked.
        this.signItem = items.registerItem(name + "_sign",
                p -> new SignItem(sign.get(), wallSign.get(),
                        p.stacksTo(16).useBlockDescriptionPrefix()));
        this.hangingSignItem = items.registerItem(name + "_hanging_sign",
                p -> new HangingSignItem(hangingSign.get(), wallHangingSign.get(),
                        p.stacksTo(16).useBlockDescriptionPrefix()));

        items.registerSimpleBlockItem(sapling);
        items.registerSimpleBlockItem(leaves);
    }

    /**
     * Returns a new Properties on each call, so callers can add settings without affecting other
     * blocks. The colour function reads AXIS, which RotatedPillarBlock provides.
     */
    private static BlockBehaviour.Properties logProps(final MapColor topColor, final MapColor sideColor) {
        return BlockBehaviour.Properties.of()
                .mapColor(state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                        ? topColor : sideColor)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0f)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    /**
     * strength(2.0, 3.0) means hardness 2 and blast resistance 3, shared by the planks, stairs,
     * slab, fence and gate.
     */
    private static BlockBehaviour.Properties plankProps(final MapColor color) {
        return BlockBehaviour.Properties.of()
                .mapColor(color)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0f, 3.0f)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    /**
     * Every sign block has no collision and strength 1; only the colour differs between the plain
     * and hanging pairs.
     */
    private static BlockBehaviour.Properties signProps(final MapColor color) {
        return BlockBehaviour.Properties.of()
                .mapColor(color)
                .forceSolidOn()
                .instrument(NoteBlockInstrument.BASS)
                .noCollision()
                .strength(1.0f)
                .ignitedByLava();
    }

    /**
     * Each predicate returning false keeps leaves from allowing mob spawns, suffocating, blocking
     * view or conducting redstone. noOcclusion lets neighbouring faces render through them, and
     * pistons destroy them.
     */
    private static BlockBehaviour.Properties leavesProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .strength(0.2f)
                .randomTicks()
                .sound(SoundType.GRASS)
                .noOcclusion()
                .isValidSpawn((state, level, pos, type) -> false)
                .isSuffocating((state, level, pos) -> false)
                .isViewBlocking((state, level, pos) -> false)
                .ignitedByLava()
                .pushReaction(PushReaction.DESTROY)
                .isRedstoneConductor((state, level, pos) -> false);
    }
}
