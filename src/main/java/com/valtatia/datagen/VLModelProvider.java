/*
 * Builds the mod's block state definitions, block models and client item definitions during data
 * generation. registerModels drives the run: it walks the wood families, carvings, decor families,
 * crops and equipment, and hands each block or item either to a stock generator or to one of the
 * private helpers. Every helper writes models into the generators' modelOutput and definitions
 * into blockStateOutput or itemModelOutput. Thatch and the berry bushes get hand-built geometry
 * and state tables, and the weapons get item definitions that switch model by display context or
 * use state. The only state kept is a set of static, read-only tables.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.item.VikingLongbowItem;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLItems;
import com.valtatia.registry.VLWoodFamily;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.renderer.item.ClientItem;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.properties.numeric.UseDuration;
import net.minecraft.client.renderer.item.properties.select.DisplayContext;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.neoforged.neoforge.client.model.generators.template.ExtendedModelTemplateBuilder;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Each block or item should receive exactly one definition here, which is why the "thatch" decor
 * entry and several crop items are skipped below.
 */
public final class VLModelProvider extends ModelProvider {
    /**
     * One geometry per value of the bush's three-bit age, in age order, in pixel units. Stage 0 is
     * 6 tall and 3 wide, with two crossed planes. Its texture window runs from u 5 to 8 and from v
     * 10 to 16.
     */
    private static final PlantStageGeometry[] CLOUDBERRY_STAGES = {
            new PlantStageGeometry(6, 3, 2, 0.00F, 5),
            new PlantStageGeometry(7, 6, 2, 0.00F, 4),
            new PlantStageGeometry(9, 10, 2, 0.00F, 3),
            new PlantStageGeometry(10, 11, 2, 0.00F, 2)
    };
    /**
     * The last two stages switch to four planes set 1.5 and 2.5 pixels off centre. Stage 3 is 16
     * wide with uvLeft 0, so it uses the whole texture width, and its planes sit at 5.5 and 10.5.
     */
    private static final PlantStageGeometry[] LINGONBERRY_STAGES = {
            new PlantStageGeometry(4, 3, 2, 0.00F, 7),
            new PlantStageGeometry(5, 7, 2, 0.00F, 5),
            new PlantStageGeometry(7, 11, 4, 1.5F, 3),
            new PlantStageGeometry(7, 16, 4, 2.5F, 0)
    };

    /**
     * Passing the mod id namespaces every generated model and definition under the mod.
     */
    public VLModelProvider(PackOutput output) {
        super(output, ValtaTia.MOD_ID);
    }

    /**
     * Each call writes into the shared outputs in turn, and the order only matters where a later
     * loop must skip something an earlier call already wrote.
     */
    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // Each family produces two log/wood pairs (plain and stripped), its plank family, hanging
        // signs, a cross-shaped sapling and weighted leaves.
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            createCanonicalLogAndWood(blockModels, f.log.get(), f.wood.get());
            createCanonicalLogAndWood(blockModels, f.strippedLog.get(), f.strippedWood.get());
            // The family's stairs, slabs, fences and similar members come from the BlockFamily
            // registered for this wood family, all textured from its planks.
            blockModels.family(f.planks.get()).generateFor(VLBlockFamilies.FAMILIES.get(f));
            // The stripped log is passed as the source block whose texture the hanging signs use
            // for their particles.
            blockModels.createHangingSign(f.strippedLog.get(), f.hangingSign.get(), f.wallHangingSign.get());
            blockModels.createCrossBlockWithDefaultItem(f.sapling.get(), BlockModelGenerators.PlantType.NOT_TINTED);
            createWeightedLeaves(blockModels, f);
        }

        // Carved blocks get a plain cube_all model and a matching item model.
        for (VLCarving.Entry entry : VLCarving.ENTRIES) {
            blockModels.createTrivialCube(entry.carved().get());
        }
        // These polished stones are handled as families, so their derived blocks are generated
        // from the base block's texture.
        blockModels.family(VLCarving.POLISHED_END_STONE.get()).generateFor(VLBlockFamilies.POLISHED_END_STONE);
        blockModels.family(VLCarving.POLISHED_NETHERRACK.get()).generateFor(VLBlockFamilies.POLISHED_NETHERRACK);
        blockModels.family(VLCarving.POLISHED_PRISMARINE.get()).generateFor(VLBlockFamilies.POLISHED_PRISMARINE);
        for (VLCarving.StoneEntry entry : VLCarving.STONE_ENTRIES) {
            blockModels.createTrivialCube(entry.carved().get());
        }
        // FLAT_HANDHELD_ITEM makes the chisel render held like a tool, while the handle lies flat
        // like an ordinary item.
        itemModels.generateFlatItem(VLItems.TOUGH_HANDLE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLCarving.CARVING_CHISEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        blockModels.createTrivialCube(VLDecorBlocks.WATTLE_AND_DAUB.get());
        createDirectionalThatchFamily(blockModels);
        // Every decor family is generated from its base block except the "thatch" entry, whose
        // blocks are written by createDirectionalThatchFamily just above.
        for (var entry : VLBlockFamilies.DECOR.entrySet()) {
            if ("thatch".equals(entry.getKey())) {
                continue;
            }
            var family = entry.getValue();
            blockModels.family(family.getBaseBlock()).generateFor(family);
        }

        // The varargs give one visual stage per age value. Barley and rye use a separate texture
        // for each of their eight ages.
        blockModels.createCropBlock(
                VLCropsAndFood.BARLEY.get(),
                BlockStateProperties.AGE_7,
                0, 1, 2, 3, 4, 5, 6, 7
        );
        blockModels.createCropBlock(
                VLCropsAndFood.RYE.get(),
                BlockStateProperties.AGE_7,
                0, 1, 2, 3, 4, 5, 6, 7
        );
        // Turnips and cabbages have only four stage textures, so each pair of ages shares one; age
        // 5, for example, maps to stage 2.
        blockModels.createCropBlock(
                VLCropsAndFood.TURNIPS.get(),
                BlockStateProperties.AGE_7,
                0, 0, 1, 1, 2, 2, 3, 3
        );
        blockModels.createCropBlock(
                VLCropsAndFood.CABBAGES.get(),
                BlockStateProperties.AGE_7,
                0, 0, 1, 1, 2, 2, 3, 3
        );
        // Bushes use the custom plane geometry from the stage tables rather than the stock crop
        // model.
        createPlantStages(
                blockModels,
                VLCropsAndFood.CLOUDBERRY_BUSH.get(),
                BlockStateProperties.AGE_3,
                TextureSlot.CROSS,
                CLOUDBERRY_STAGES
        );
        createPlantStages(
                blockModels,
                VLCropsAndFood.LINGONBERRY_BUSH.get(),
                BlockStateProperties.AGE_3,
                TextureSlot.CROSS,
                LINGONBERRY_STAGES
        );
        // The wild plants get a cross block model plus an item model drawn from the same texture.
        blockModels.createCrossBlockWithDefaultItem(
                VLCropsAndFood.WILD_TURNIP.get(),
                BlockModelGenerators.PlantType.NOT_TINTED
        );
        blockModels.createCrossBlockWithDefaultItem(
                VLCropsAndFood.WILD_CABBAGE.get(),
                BlockModelGenerators.PlantType.NOT_TINTED
        );
        // Items whose path ends in "_seeds", or equals one of the four listed names, get no flat
        // model here. Wild turnip and wild cabbage already received item models from
        // createCrossBlockWithDefaultItem above. Every other item gets item/<path> as a flat
        // sprite.
        for (DeferredItem<? extends Item> it : VLCropsAndFood.ALL_ITEMS) {
            String path = it.getId().getPath();
            if (path.endsWith("_seeds")
                    || path.equals("cloudberries")
                    || path.equals("lingonberries")
                    || path.equals("wild_turnip")
                    || path.equals("wild_cabbage")) {
                continue;
            }
            itemModels.generateFlatItem(it.get(), ModelTemplates.FLAT_ITEM);
        }

        itemModels.generateFlatItem(VLEquipment.SEAX.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(VLEquipment.BEARDED_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // A null properties argument selects the accept overload without ClientItem properties.
        createInHandItem(itemModels, VLEquipment.BATTLE_AXE.get(), null);
        // The spear passes explicit client item properties and asks for a separate model to be
        // shown while the item is in use.
        createInHandItem(
                itemModels,
                VLEquipment.VIKING_SPEAR.get(),
                new ClientItem.Properties(true, false, 1.95F),
                true
        );
        createLongbowItem(itemModels, VLEquipment.VIKING_LONGBOW.get());
        createRoundShieldItem(itemModels, VLEquipment.ROUND_SHIELD.get());
        itemModels.generateFlatItem(VLEquipment.WOOL_HAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLEquipment.WOOL_TUNIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLEquipment.WOOL_TROUSERS.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLEquipment.WOOL_BOOTS.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.NORWAY_SPRUCE_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.NORWAY_SPRUCE_CHEST_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.SCOTS_PINE_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.SCOTS_PINE_CHEST_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.ROWAN_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.ROWAN_CHEST_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.ALDER_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(VLItems.ALDER_CHEST_BOAT.get(), ModelTemplates.FLAT_ITEM);
    }

    /**
     * Every thatch model in this family is turned by the block's horizontal facing, and none of
     * them uses a UV lock, so the texture pattern turns with the block. The full block's model is
     * also reused as the double slab.
     */
    private static void createDirectionalThatchFamily(BlockModelGenerators models) {
        Block thatch = VLDecorBlocks.THATCH.get();
        Block slab = VLDecorBlocks.THATCH_SLAB.get();
        Block stairs = VLDecorBlocks.THATCH_STAIRS.get();

        // Writes a cube_all model for the thatch block with the thatch block texture on all six
        // faces.
        Identifier fullModel = ModelTemplates.CUBE_ALL.create(
                thatch,
                TextureMapping.cube(thatch),
                models.modelOutput
        );
        MultiVariant fullVariant = BlockModelGenerators.plainVariant(fullModel);
        // ROTATION_HORIZONTAL_FACING adds a y rotation for each facing value, so the thatch
        // block's state must have that property.
        models.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(thatch, fullVariant)
                        .with(BlockModelGenerators.ROTATION_HORIZONTAL_FACING)
        );
        models.registerSimpleItemModel(thatch, fullModel);

        // The one thatch texture fills the bottom, top and side slots, so a slab looks like a
        // cut-down full block.
        Material texture = TextureMapping.getBlockTexture(thatch);
        TextureMapping shapeTextures = new TextureMapping()
                .put(TextureSlot.BOTTOM, texture)
                .put(TextureSlot.TOP, texture)
                .put(TextureSlot.SIDE, texture);
        Identifier slabBottomModel = ModelTemplates.SLAB_BOTTOM.create(
                slab,
                shapeTextures,
                models.modelOutput
        );
        Identifier slabTopModel = ModelTemplates.SLAB_TOP.create(
                slab,
                shapeTextures,
                models.modelOutput
        );
        // Slab type picks the model, horizontal facing rotates it.
        models.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(slab)
                        .with(PropertyDispatch.initial(BlockStateProperties.SLAB_TYPE)
                                .select(SlabType.BOTTOM, BlockModelGenerators.plainVariant(slabBottomModel))
                                .select(SlabType.TOP, BlockModelGenerators.plainVariant(slabTopModel))
                                .select(SlabType.DOUBLE, fullVariant))
                        .with(BlockModelGenerators.ROTATION_HORIZONTAL_FACING)
        );
        // The slab's inventory icon is the bottom-half model.
        models.registerSimpleItemModel(slab, slabBottomModel);

        // The stair's top and bottom faces use a separate "thatch_stairs_top" texture, while its
        // sides keep the thatch texture.
        Material stairHorizontalTexture = blockTexture("thatch_stairs_top");
        TextureMapping stairTextures = new TextureMapping()
                .put(TextureSlot.BOTTOM, stairHorizontalTexture)
                .put(TextureSlot.TOP, stairHorizontalTexture)
                .put(TextureSlot.SIDE, texture);
        // The three stair templates each write their own model file, told apart by the templates'
        // own suffixes. Only the straight model's location is kept, for the item.
        MultiVariant stairInner = BlockModelGenerators.plainVariant(
                ModelTemplates.STAIRS_INNER.create(stairs, stairTextures, models.modelOutput)
        );
        Identifier stairStraightModel = ModelTemplates.STAIRS_STRAIGHT.create(
                stairs,
                stairTextures,
                models.modelOutput
        );
        MultiVariant stairStraight = BlockModelGenerators.plainVariant(stairStraightModel);
        MultiVariant stairOuter = BlockModelGenerators.plainVariant(
                ModelTemplates.STAIRS_OUTER.create(stairs, stairTextures, models.modelOutput)
        );
        models.blockStateOutput.accept(
                createDirectionalThatchStairs(
                        stairs,
                        stairInner,
                        stairStraight,
                        stairOuter
                )
        );
        models.registerSimpleItemModel(stairs, stairStraightModel);
    }

    /**
     * Lists all 40 combinations of four facings, two halves and five shapes by hand; removing one
     * would leave that state with no model. East with the bottom half is the unrotated
     * orientation. No entry adds a UV lock, so the stair textures rotate with the variant.
     */
    private static BlockModelDefinitionGenerator createDirectionalThatchStairs(
            Block block,
            MultiVariant inner,
            MultiVariant straight,
            MultiVariant outer
    ) {
        return MultiVariantGenerator.dispatch(block).with(
                PropertyDispatch.initial(
                                BlockStateProperties.HORIZONTAL_FACING,
                                BlockStateProperties.HALF,
                                BlockStateProperties.STAIRS_SHAPE
                        )
                        .select(Direction.EAST, Half.BOTTOM, StairsShape.STRAIGHT, straight)
                        .select(Direction.WEST, Half.BOTTOM, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.BOTTOM, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.BOTTOM, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.EAST, Half.BOTTOM, StairsShape.OUTER_RIGHT, outer)
                        .select(Direction.WEST, Half.BOTTOM, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.BOTTOM, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.BOTTOM, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.EAST, Half.BOTTOM, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.WEST, Half.BOTTOM, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.SOUTH, Half.BOTTOM, StairsShape.OUTER_LEFT, outer)
                        .select(Direction.NORTH, Half.BOTTOM, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.EAST, Half.BOTTOM, StairsShape.INNER_RIGHT, inner)
                        .select(Direction.WEST, Half.BOTTOM, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.BOTTOM, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.BOTTOM, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.EAST, Half.BOTTOM, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.WEST, Half.BOTTOM, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.SOUTH, Half.BOTTOM, StairsShape.INNER_LEFT, inner)
                        .select(Direction.NORTH, Half.BOTTOM, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.EAST, Half.TOP, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.X_ROT_180))
                        .select(Direction.WEST, Half.TOP, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.TOP, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.TOP, StairsShape.STRAIGHT, straight.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.EAST, Half.TOP, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.WEST, Half.TOP, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.SOUTH, Half.TOP, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.NORTH, Half.TOP, StairsShape.OUTER_RIGHT, outer.with(BlockModelGenerators.X_ROT_180))
                        .select(Direction.EAST, Half.TOP, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.X_ROT_180))
                        .select(Direction.WEST, Half.TOP, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.TOP, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.TOP, StairsShape.OUTER_LEFT, outer.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.EAST, Half.TOP, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.WEST, Half.TOP, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_270))
                        .select(Direction.SOUTH, Half.TOP, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.NORTH, Half.TOP, StairsShape.INNER_RIGHT, inner.with(BlockModelGenerators.X_ROT_180))
                        .select(Direction.EAST, Half.TOP, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.X_ROT_180))
                        .select(Direction.WEST, Half.TOP, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_180))
                        .select(Direction.SOUTH, Half.TOP, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_90))
                        .select(Direction.NORTH, Half.TOP, StairsShape.INNER_LEFT, inner.with(BlockModelGenerators.X_ROT_180).with(BlockModelGenerators.Y_ROT_270))
        );
    }

    /**
     * These display contexts show the flat icon; all other contexts, such as first- and
     * third-person hands, fall back to the held model.
     */
    private static final List<ItemDisplayContext> ICON_CONTEXTS =
            List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND, ItemDisplayContext.FIXED, ItemDisplayContext.ON_SHELF);

    /**
     * Same as the four-argument form with no in-use model.
     */
    private static void createInHandItem(
            ItemModelGenerators itemModels,
            Item item,
            ClientItem.Properties properties
    ) {
        createInHandItem(itemModels, item, properties, false);
    }

    /**
     * The icon model is generated here. The "_in_hand" and "_throwing" models are only referenced
     * by location, so they have to exist as resources under those suffixed names. The result is a
     * select on display context, wrapped with the given properties when they are not null.
     */
    private static void createInHandItem(
            ItemModelGenerators itemModels,
            Item item,
            ClientItem.Properties properties,
            boolean throwingVariant
    ) {
        // createFlatItemModel writes the handheld model item/<name> textured with the item's own
        // sprite and returns its location.
        ItemModel.Unbaked icon = ItemModelUtils.plainModel(
                itemModels.createFlatItemModel(item, ModelTemplates.FLAT_HANDHELD_ITEM)
        );
        ItemModel.Unbaked inHand = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_in_hand")
        );
        ItemModel.Unbaked held = inHand;
        if (throwingVariant) {
            ItemModel.Unbaked throwing = ItemModelUtils.plainModel(
                    ModelLocationUtils.getModelLocation(item, "_throwing")
            );
            // While the item is being used, the throwing model replaces the in-hand model;
            // otherwise the in-hand model is used.
            held = ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), throwing, inHand);
        }
        // Contexts in ICON_CONTEXTS resolve to the flat icon, and every other context uses the
        // fallback, held.
        ItemModel.Unbaked model = ItemModelUtils.select(
                new DisplayContext(),
                held,
                ItemModelUtils.when(ICON_CONTEXTS, icon)
        );
        if (properties == null) {
            itemModels.itemModelOutput.accept(item, model);
        } else {
            itemModels.itemModelOutput.accept(item, model, properties);
        }
    }

    /**
     * Every frame, including the idle one, refers to a "_long"-suffixed model that must already
     * exist. Nothing is generated here.
     */
    private static void createLongbowItem(ItemModelGenerators itemModels, Item item) {
        ItemModel.Unbaked normal = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_long")
        );
        ItemModel.Unbaked pulling0 = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_pulling_0_long")
        );
        ItemModel.Unbaked pulling1 = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_pulling_1_long")
        );
        ItemModel.Unbaked pulling2 = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_pulling_2_long")
        );
        // Scaled use duration: 0.65 switches to frame 1, 0.9 to frame 2.
        itemModels.itemModelOutput.accept(
                item,
                ItemModelUtils.conditional(
                        ItemModelUtils.isUsingItem(),
                        ItemModelUtils.rangeSelect(
                                new UseDuration(false),
                                1.0F / VikingLongbowItem.DRAW_TICKS,
                                pulling0,
                                ItemModelUtils.override(pulling1, 0.65F),
                                ItemModelUtils.override(pulling2, 0.9F)
                        ),
                        normal
                )
        );
    }

    /**
     * The shield shows its "_blocking" model while in use and its base model otherwise. Neither
     * model is generated here.
     */
    private static void createRoundShieldItem(ItemModelGenerators itemModels, Item item) {
        ItemModel.Unbaked normal = ItemModelUtils.plainModel(ModelLocationUtils.getModelLocation(item));
        ItemModel.Unbaked blocking = ItemModelUtils.plainModel(
                ModelLocationUtils.getModelLocation(item, "_blocking")
        );
        itemModels.itemModelOutput.accept(
                item,
                ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), blocking, normal)
        );
    }

    /**
     * Checks that the tables match, writes a flat item model for the block's item, builds one
     * model per stage and maps each age to its model. Ages are used directly as list indexes, so
     * the property's values must run 0 to n-1, as AGE_3 does.
     */
    private static void createPlantStages(
            BlockModelGenerators models,
            Block block,
            Property<Integer> ageProperty,
            TextureSlot textureSlot,
            PlantStageGeometry[] stages
    ) {
        // A table of the wrong length would leave an age with no model or an index out of range,
        // so it fails early and names the block.
        if (ageProperty.getPossibleValues().size() != stages.length) {
            throw new IllegalArgumentException("Every plant age requires one geometry definition: "
                    + BuiltInRegistries.BLOCK.getKey(block));
        }
        models.registerSimpleFlatItemModel(block.asItem());
        List<Identifier> stageModels = new ArrayList<>(stages.length);
        for (int stage = 0; stage < stages.length; stage++) {
            stageModels.add(createPlantStageModel(models, block, stage, textureSlot, stages[stage]));
        }
        models.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block).with(
                        PropertyDispatch.initial(ageProperty)
                                .generate(age -> BlockModelGenerators.plainVariant(stageModels.get(age)))
                )
        );
    }

    /**
     * Builds a model without ambient occlusion from bare planes. Its texture and model name are
     * both the block name plus "_stage" and the stage number. The planes are centred on the block
     * and grow up from the floor.
     */
    private static Identifier createPlantStageModel(
            BlockModelGenerators models,
            Block block,
            int stage,
            TextureSlot textureSlot,
            PlantStageGeometry geometry
    ) {
        Material texture = TextureMapping.getBlockTexture(block, "_stage" + stage);
        TextureMapping mapping = new TextureMapping()
                .put(textureSlot, texture)
                .put(TextureSlot.PARTICLE, texture);
        ExtendedModelTemplateBuilder template = ExtendedModelTemplateBuilder.builder()
                .ambientOcclusion(false)
                .requiredTextureSlot(textureSlot)
                .requiredTextureSlot(TextureSlot.PARTICLE);

        // For width 3 this gives x or z from 6.5 to 9.5. uvTop takes the bottom rows of the
        // texture, so height 6 samples v 10 to 16.
        float halfWidth = geometry.width / 2.0F;
        float minimum = 8.0F - halfWidth;
        float maximum = 8.0F + halfWidth;
        float uvLeft = geometry.uvLeft;
        float uvRight = uvLeft + geometry.width;
        float uvTop = 16.0F - geometry.height;
        // Only the horizontal texture window is checked; for example, uvLeft 5 with width 3 ends
        // at 8, which fits.
        if (uvLeft < 0.0F || uvRight > 16.0F) {
            throw new IllegalArgumentException("Plant stage texture window exceeds 16x16 bounds");
        }

        // Two planes through the centre form a plus-shaped cross. Four planes, each offset from
        // the centre, form a hash-shaped grid. Any other count fails.
        if (geometry.planeCount == 2) {
            addPlantPlaneX(template, 8.0F, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
            addPlantPlaneZ(template, 8.0F, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
        } else if (geometry.planeCount == 4) {
            addPlantPlaneX(template, 8.0F - geometry.offset, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
            addPlantPlaneX(template, 8.0F + geometry.offset, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
            addPlantPlaneZ(template, 8.0F - geometry.offset, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
            addPlantPlaneZ(template, 8.0F + geometry.offset, minimum, maximum, geometry.height, textureSlot, uvLeft, uvTop, uvRight);
        } else {
            throw new IllegalArgumentException("Plant stage plane count must be two or four");
        }
        return template.build().createWithSuffix(block, "_stage" + stage, mapping, models.modelOutput);
    }

    /**
     * Adds a zero-thickness, unshaded quad in the XY plane at the given z, from the floor to
     * height. It has both north and south faces so it can be seen from either side.
     */
    private static void addPlantPlaneX(
            ExtendedModelTemplateBuilder template,
            float z,
            float minimum,
            float maximum,
            float height,
            TextureSlot textureSlot,
            float uvLeft,
            float uvTop,
            float uvRight
    ) {
        template.element(element -> element
                .from(minimum, 0.0F, z)
                .to(maximum, height, z)
                .shade(false)
                .face(Direction.NORTH, face -> face.texture(textureSlot).uvs(uvLeft, uvTop, uvRight, 16.0F))
                .face(Direction.SOUTH, face -> face.texture(textureSlot).uvs(uvLeft, uvTop, uvRight, 16.0F)));
    }

    /**
     * The ZY-plane match for addPlantPlaneX, placed at the given x and textured on its west and
     * east faces.
     */
    private static void addPlantPlaneZ(
            ExtendedModelTemplateBuilder template,
            float x,
            float minimum,
            float maximum,
            float height,
            TextureSlot textureSlot,
            float uvLeft,
            float uvTop,
            float uvRight
    ) {
        template.element(element -> element
                .from(x, 0.0F, minimum)
                .to(x, height, maximum)
                .shade(false)
                .face(Direction.WEST, face -> face.texture(textureSlot).uvs(uvLeft, uvTop, uvRight, 16.0F))
                .face(Direction.EAST, face -> face.texture(textureSlot).uvs(uvLeft, uvTop, uvRight, 16.0F)));
    }

    /**
     * All sizes are in model pixels (0 to 16). offset is read only for four-plane stages, and
     * uvLeft is the left edge of the texture window.
     */
    private record PlantStageGeometry(
            int height,
            int width,
            int planeCount,
            float offset,
            int uvLeft
    ) {}

    /**
     * Builds a block texture reference in the mod's namespace; "thatch_stairs_top" becomes
     * block/thatch_stairs_top under the mod id.
     */
    private static Material blockTexture(String path) {
        return new Material(Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "block/" + path));
    }

    /**
     * Pairs each model with the weight at the same index. A model's chance is its weight over the
     * sum; weights 5, 4 and 3 give 5/12, 4/12 and 3/12.
     */
    private static MultiVariant weightedModels(List<Identifier> models, int... weights) {
        if (models.size() != weights.length) {
            throw new IllegalArgumentException("Every authored model requires one explicit weight");
        }
        WeightedList.Builder<Variant> variants = WeightedList.builder();
        for (int index = 0; index < models.size(); index++) {
            variants.add(new Variant(models.get(index)), weights[index]);
        }
        return new MultiVariant(variants.build());
    }

    /**
     * Both textures are read from the log's registry path: block/<path> for the side and
     * block/<path>_top for the ends. The wood reuses the side texture on every face, so it needs
     * no texture of its own.
     */
    private static void createCanonicalLogAndWood(BlockModelGenerators models, Block log, Block wood) {
        String logName = BuiltInRegistries.BLOCK.getKey(log).getPath();
        Material side = blockTexture(logName);
        Material end = blockTexture(logName + "_top");
        TextureMapping logMapping = TextureMapping.column(side, end);
        Identifier vertical = ModelTemplates.CUBE_COLUMN.create(log, logMapping, models.modelOutput);
        Identifier horizontal = ModelTemplates.CUBE_COLUMN_HORIZONTAL.create(log, logMapping, models.modelOutput);
        MultiVariant verticalVariant = new MultiVariant(WeightedList.of(new Variant(vertical)));
        MultiVariant horizontalVariant = new MultiVariant(WeightedList.of(new Variant(horizontal)));
        // An upright log uses the vertical column model, and an X or Z log uses the horizontal
        // one, turned to match the axis.
        models.blockStateOutput.accept(
                BlockModelGenerators.createRotatedPillarWithHorizontalVariant(log, verticalVariant, horizontalVariant)
        );
        models.registerSimpleItemModel(log, vertical);

        TextureMapping woodMapping = TextureMapping.column(side, side);
        Identifier barkOnly = ModelTemplates.CUBE_COLUMN.create(wood, woodMapping, models.modelOutput);
        // The wood has a single bark model, turned to follow its axis.
        models.blockStateOutput.accept(
                BlockModelGenerators.createAxisAlignedPillarBlock(wood, new MultiVariant(WeightedList.of(new Variant(barkOnly))))
        );
        models.registerSimpleItemModel(wood, barkOnly);
    }

    /**
     * Writes three leaf models from the textures <name>_leaves, <name>_leaves_1 and
     * <name>_leaves_2. Their models are named after the leaves block, with no suffix, "_variant_1"
     * and "_variant_2". Each block position then picks one at random by weight.
     */
    private static void createWeightedLeaves(BlockModelGenerators models, VLWoodFamily family) {
        Block leaves = family.leaves.get();
        String leafName = family.name + "_leaves";
        List<Identifier> variants = new ArrayList<>();
        for (int variant = 0; variant < 3; variant++) {
            String textureSuffix = variant == 0 ? "" : "_" + variant;
            String modelSuffix = variant == 0 ? "" : "_variant_" + variant;
            TextureMapping mapping = TextureMapping.cube(blockTexture(leafName + textureSuffix));
            Identifier model = variant == 0
                    ? ModelTemplates.CUBE_ALL.create(leaves, mapping, models.modelOutput)
                    : ModelTemplates.CUBE_ALL.createWithSuffix(leaves, modelSuffix, mapping, models.modelOutput);
            variants.add(model);
        }
        MultiVariant leafModels;
        // Rowan adds two berry models after the three leaf models. Weights 10, 8, 6, 1 and 1 make
        // each berry model 1 in 26.
        if (family.name.equals("rowan")) {
            TextureMapping berryMapping = TextureMapping.cube(blockTexture("rowan_leaves_berries"));
            variants.add(ModelTemplates.CUBE_ALL.createWithSuffix(leaves, "_berries", berryMapping, models.modelOutput));
            TextureMapping berryMapping2 = TextureMapping.cube(blockTexture("rowan_leaves_berries_2"));
            variants.add(ModelTemplates.CUBE_ALL.createWithSuffix(leaves, "_berries_2", berryMapping2, models.modelOutput));
            // The weights follow the list order built above, three leaf models and then the two
            // berry models, so changing that order changes which model gets which weight.
            leafModels = weightedModels(variants, 10, 8, 6, 1, 1);
        } else {
            leafModels = weightedModels(variants, 5, 4, 3);
        }
        models.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(leaves, leafModels));
        // The item always shows the first, unsuffixed leaf model.
        models.registerSimpleItemModel(leaves, variants.get(0));
    }
}
