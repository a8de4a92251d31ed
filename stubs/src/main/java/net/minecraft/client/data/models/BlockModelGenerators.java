// Stand-in for Minecraft's BlockModelGenerators: blockstate files and block models (cubes, pillars, crops, plants, families).
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.blockstates.VariantMutator;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.core.Direction;
import net.minecraft.data.BlockFamily;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockModelGenerators {
    public static final VariantMutator X_ROT_90 = v -> v.withXRot(90);
    public static final VariantMutator X_ROT_180 = v -> v.withXRot(180);
    public static final VariantMutator Y_ROT_90 = v -> v.withYRot(90);
    public static final VariantMutator Y_ROT_180 = v -> v.withYRot(180);
    public static final VariantMutator Y_ROT_270 = v -> v.withYRot(270);
    public static final PropertyDispatch<VariantMutator> ROTATION_HORIZONTAL_FACING =
            PropertyDispatch.modify(BlockStateProperties.HORIZONTAL_FACING)
                    .select(Direction.EAST, Y_ROT_90)
                    .select(Direction.SOUTH, Y_ROT_180)
                    .select(Direction.WEST, Y_ROT_270)
                    .select(Direction.NORTH, VariantMutator.NOP);

    public final Consumer<BlockModelDefinitionGenerator> blockStateOutput;
    public final ItemModelOutput itemModelOutput;
    public final BiConsumer<Identifier, ModelInstance> modelOutput;

    public BlockModelGenerators(Consumer<BlockModelDefinitionGenerator> blockStateOutput, ItemModelOutput itemModelOutput,
            BiConsumer<Identifier, ModelInstance> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(WeightedList.of(new Variant(model)));
    }

    public static MultiVariantGenerator createSimpleBlock(Block block, MultiVariant variant) {
        return MultiVariantGenerator.dispatch(block, variant);
    }

    /** Vertical model on the y axis, the horizontal model turned onto the x and z axes. */
    public static MultiVariantGenerator createRotatedPillarWithHorizontalVariant(Block block, MultiVariant vertical,
            MultiVariant horizontal) {
        return MultiVariantGenerator.dispatch(block).with(PropertyDispatch.initial(BlockStateProperties.AXIS)
                .select(Direction.Axis.Y, vertical)
                .select(Direction.Axis.Z, horizontal.with(X_ROT_90))
                .select(Direction.Axis.X, horizontal.with(X_ROT_90).with(Y_ROT_90)));
    }

    /** One column model turned onto each axis. */
    public static MultiVariantGenerator createAxisAlignedPillarBlock(Block block, MultiVariant model) {
        return MultiVariantGenerator.dispatch(block).with(PropertyDispatch.initial(BlockStateProperties.AXIS)
                .select(Direction.Axis.Y, model)
                .select(Direction.Axis.Z, model.with(X_ROT_90))
                .select(Direction.Axis.X, model.with(X_ROT_90).with(Y_ROT_90)));
    }

    public void registerSimpleItemModel(Block block, Identifier model) {
        itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(model));
    }

    public void registerSimpleItemModel(Item item, Identifier model) {
        itemModelOutput.accept(item, ItemModelUtils.plainModel(model));
    }

    /** The item's flat model from its own texture. */
    public void registerSimpleFlatItemModel(Item item) {
        registerSimpleItemModel(item, ModelTemplates.FLAT_ITEM.create(item, TextureMapping.layer0(item), modelOutput));
    }

    public void createTrivialCube(Block block) {
        Identifier model = ModelTemplates.CUBE_ALL.create(block, TextureMapping.cube(block), modelOutput);
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(model)));
        registerSimpleItemModel(block, model);
    }

    /** A cross plant; its item is flat, drawn with the block's texture. */
    public void createCrossBlockWithDefaultItem(Block block, PlantType type) {
        registerSimpleItemModel(block, ModelTemplates.FLAT_ITEM.create(block.asItem(),
                TextureMapping.layer0(TextureMapping.getBlockTexture(block)), modelOutput));
        ModelTemplate template = type == PlantType.TINTED ? ModelTemplates.TINTED_CROSS : ModelTemplates.CROSS;
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(template.create(block, TextureMapping.cross(block), modelOutput))));
    }

    /** One crop model per stage named "<block>_stage<N>"; {@code stages[age]} picks the stage of each age. */
    public void createCropBlock(Block block, Property<Integer> age, int... stages) {
        if (age.getPossibleValues().size() != stages.length) {
            throw new IllegalArgumentException("Crop " + block + " needs one stage per age");
        }
        registerSimpleFlatItemModel(block.asItem());
        Map<Integer, Identifier> models = new LinkedHashMap<>();
        PropertyDispatch.C1<MultiVariant, Integer> dispatch = PropertyDispatch.initial(age);
        for (int value : age.getPossibleValues()) {
            int stage = stages[value];
            Identifier model = models.computeIfAbsent(stage, s -> ModelTemplates.CROP.createWithSuffix(block, "_stage" + s,
                    new TextureMapping().put(TextureSlot.CROP, TextureMapping.getBlockTexture(block, "_stage" + s)), modelOutput));
            dispatch.select(value, plainVariant(model));
        }
        blockStateOutput.accept(MultiVariantGenerator.dispatch(block).with(dispatch));
    }

    /** Hanging signs show only their particle texture, taken from the given block. */
    public void createHangingSign(Block particleSource, Block hangingSign, Block wallHangingSign) {
        Identifier model = ModelTemplates.PARTICLE_ONLY.create(hangingSign,
                new TextureMapping().put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(particleSource)), modelOutput);
        blockStateOutput.accept(createSimpleBlock(hangingSign, plainVariant(model)));
        blockStateOutput.accept(createSimpleBlock(wallHangingSign, plainVariant(model)));
        registerSimpleFlatItemModel(hangingSign.asItem());
    }

    /** The base block as a cube; {@link BlockFamilyProvider#generateFor} adds the variants. */
    public BlockFamilyProvider family(Block base) {
        return new BlockFamilyProvider(base);
    }

    public enum PlantType {
        TINTED,
        NOT_TINTED
    }

    /**
     * The variants of a block family (a plainer form than vanilla's: the same models and rotations, the
     * blockstates written from the block's own properties).
     */
    public class BlockFamilyProvider {
        private final Block base;
        private final TextureMapping textures;
        private final Identifier fullBlock;

        BlockFamilyProvider(Block base) {
            this.base = base;
            this.textures = TextureMapping.cube(base);
            this.fullBlock = ModelTemplates.CUBE_ALL.create(base, textures, modelOutput);
            blockStateOutput.accept(createSimpleBlock(base, plainVariant(fullBlock)));
            registerSimpleItemModel(base, fullBlock);
        }

        public BlockFamilyProvider generateFor(BlockFamily family) {
            if (family.getBaseBlock() != base) {
                throw new IllegalArgumentException("Family of " + family.getBaseBlock() + " generated for base " + base);
            }
            family.getVariants().forEach((variant, block) -> {
                switch (variant) {
                    case BUTTON -> button(block);
                    case DOOR -> door(block);
                    case FENCE -> fence(block);
                    case FENCE_GATE -> fenceGate(block);
                    case PRESSURE_PLATE -> pressurePlate(block);
                    case SIGN -> sign(block, family.get(BlockFamily.Variant.WALL_SIGN));
                    case SLAB -> slab(block);
                    case STAIRS -> stairs(block);
                    case TRAPDOOR -> trapdoor(block);
                    case WALL -> wall(block);
                    case WALL_SIGN -> { }
                }
            });
            return this;
        }

        private Identifier model(ModelTemplate template, Block block) {
            return template.create(block, textures, modelOutput);
        }

        private void button(Block block) {
            Identifier up = model(ModelTemplates.BUTTON, block);
            Identifier pressed = model(ModelTemplates.BUTTON_PRESSED, block);
            registerSimpleItemModel(block, model(ModelTemplates.BUTTON_INVENTORY, block));
            blockStateOutput.accept(byState(block, s -> {
                String face = s.getOrDefault("face", "floor");
                int y = facingY(s.get("facing"), 0);
                int x = face.equals("floor") ? 0 : face.equals("wall") ? 90 : 180;
                if (face.equals("ceiling")) {
                    y = (y + 180) % 360;
                }
                return variant("true".equals(s.get("powered")) ? pressed : up, x, y, face.equals("wall"));
            }, "face", "facing", "powered"));
        }

        private void door(Block block) {
            TextureMapping door = new TextureMapping()
                    .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
                    .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block, "_bottom"));
            Map<String, Identifier> models = new LinkedHashMap<>();
            for (ModelTemplate t : List.of(ModelTemplates.DOOR_BOTTOM_LEFT, ModelTemplates.DOOR_BOTTOM_LEFT_OPEN,
                    ModelTemplates.DOOR_BOTTOM_RIGHT, ModelTemplates.DOOR_BOTTOM_RIGHT_OPEN, ModelTemplates.DOOR_TOP_LEFT,
                    ModelTemplates.DOOR_TOP_LEFT_OPEN, ModelTemplates.DOOR_TOP_RIGHT, ModelTemplates.DOOR_TOP_RIGHT_OPEN)) {
                Identifier id = t.create(block, door, modelOutput);
                models.put(id.getPath().substring(id.getPath().lastIndexOf(pathOf(block)) + pathOf(block).length()), id);
            }
            registerSimpleFlatItemModel(block.asItem());
            blockStateOutput.accept(byState(block, s -> {
                boolean open = "true".equals(s.get("open"));
                boolean right = "right".equals(s.get("hinge"));
                String key = ("upper".equals(s.get("half")) ? "_top" : "_bottom") + (right ? "_right" : "_left") + (open ? "_open" : "");
                int y = facingY(s.get("facing"), 90);
                if (open) {
                    y = (y + (right ? 270 : 90)) % 360;
                }
                return variant(models.get(key), 0, y, false);
            }, "facing", "half", "hinge", "open"));
        }

        private void fence(Block block) {
            MultiVariant post = plainVariant(model(ModelTemplates.FENCE_POST, block));
            MultiVariant side = plainVariant(model(ModelTemplates.FENCE_SIDE, block)).with(v -> v.withUvLock(true));
            registerSimpleItemModel(block, model(ModelTemplates.FENCE_INVENTORY, block));
            blockStateOutput.accept(MultiPartGenerator.multiPart(block)
                    .with(Map.of(), post)
                    .with(Map.of("north", "true"), side)
                    .with(Map.of("east", "true"), side.with(Y_ROT_90))
                    .with(Map.of("south", "true"), side.with(Y_ROT_180))
                    .with(Map.of("west", "true"), side.with(Y_ROT_270)));
        }

        private void fenceGate(Block block) {
            Identifier closed = model(ModelTemplates.FENCE_GATE_CLOSED, block);
            Identifier open = model(ModelTemplates.FENCE_GATE_OPEN, block);
            Identifier wall = model(ModelTemplates.FENCE_GATE_WALL_CLOSED, block);
            Identifier wallOpen = model(ModelTemplates.FENCE_GATE_WALL_OPEN, block);
            registerSimpleItemModel(block, closed);
            blockStateOutput.accept(byState(block, s -> {
                boolean isOpen = "true".equals(s.get("open"));
                Identifier m = "true".equals(s.get("in_wall")) ? (isOpen ? wallOpen : wall) : (isOpen ? open : closed);
                return variant(m, 0, facingY(s.get("facing"), 180), true);
            }, "facing", "in_wall", "open"));
        }

        private void pressurePlate(Block block) {
            Identifier up = model(ModelTemplates.PRESSURE_PLATE_UP, block);
            Identifier down = model(ModelTemplates.PRESSURE_PLATE_DOWN, block);
            registerSimpleItemModel(block, up);
            blockStateOutput.accept(byState(block, s -> variant("true".equals(s.get("powered")) ? down : up, 0, 0, false), "powered"));
        }

        private void sign(Block sign, Block wallSign) {
            Identifier model = ModelTemplates.PARTICLE_ONLY.create(sign,
                    new TextureMapping().put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(base)), modelOutput);
            blockStateOutput.accept(createSimpleBlock(sign, plainVariant(model)));
            if (wallSign != null) {
                blockStateOutput.accept(createSimpleBlock(wallSign, plainVariant(model)));
            }
            registerSimpleFlatItemModel(sign.asItem());
        }

        private void slab(Block block) {
            Identifier bottom = model(ModelTemplates.SLAB_BOTTOM, block);
            Identifier top = model(ModelTemplates.SLAB_TOP, block);
            registerSimpleItemModel(block, bottom);
            blockStateOutput.accept(byState(block, s -> plainVariant(switch (s.getOrDefault("type", "bottom")) {
                case "top" -> top;
                case "double" -> fullBlock;
                default -> bottom;
            }), "type"));
        }

        private void stairs(Block block) {
            Identifier straight = model(ModelTemplates.STAIRS_STRAIGHT, block);
            Identifier inner = model(ModelTemplates.STAIRS_INNER, block);
            Identifier outer = model(ModelTemplates.STAIRS_OUTER, block);
            registerSimpleItemModel(block, straight);
            blockStateOutput.accept(byState(block, s -> {
                String shape = s.getOrDefault("shape", "straight");
                boolean top = "top".equals(s.get("half"));
                int y = facingY(s.get("facing"), 270);
                boolean left = shape.endsWith("_left");
                if (left && !top) {
                    y = (y + 270) % 360;
                } else if (!left && !shape.equals("straight") && top) {
                    y = (y + 90) % 360;
                }
                Identifier m = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
                return variant(m, top ? 180 : 0, y, y != 0 || top);
            }, "facing", "half", "shape"));
        }

        private void trapdoor(Block block) {
            TextureMapping own = new TextureMapping().put(TextureSlot.TEXTURE, TextureMapping.getBlockTexture(block));
            Identifier bottom = ModelTemplates.ORIENTABLE_TRAPDOOR_BOTTOM.create(block, own, modelOutput);
            Identifier top = ModelTemplates.ORIENTABLE_TRAPDOOR_TOP.create(block, own, modelOutput);
            Identifier open = ModelTemplates.ORIENTABLE_TRAPDOOR_OPEN.create(block, own, modelOutput);
            registerSimpleItemModel(block, bottom);
            blockStateOutput.accept(byState(block, s -> {
                boolean isTop = "top".equals(s.get("half"));
                int y = facingY(s.get("facing"), 0);
                if ("true".equals(s.get("open"))) {
                    return isTop ? variant(open, 180, (y + 180) % 360, false) : variant(open, 0, y, false);
                }
                return variant(isTop ? top : bottom, 0, y, false);
            }, "facing", "half", "open"));
        }

        private void wall(Block block) {
            MultiVariant post = plainVariant(model(ModelTemplates.WALL_POST, block));
            MultiVariant low = plainVariant(model(ModelTemplates.WALL_LOW_SIDE, block)).with(v -> v.withUvLock(true));
            MultiVariant tall = plainVariant(model(ModelTemplates.WALL_TALL_SIDE, block)).with(v -> v.withUvLock(true));
            registerSimpleItemModel(block, model(ModelTemplates.WALL_INVENTORY, block));
            MultiPartGenerator parts = MultiPartGenerator.multiPart(block).with(Map.of("up", "true"), post);
            List<VariantMutator> turns = List.of(VariantMutator.NOP, Y_ROT_90, Y_ROT_180, Y_ROT_270);
            List<String> sides = List.of("north", "east", "south", "west");
            for (int i = 0; i < 4; i++) {
                parts.with(Map.of(sides.get(i), "low"), low.with(turns.get(i)));
                parts.with(Map.of(sides.get(i), "tall"), tall.with(turns.get(i)));
            }
            blockStateOutput.accept(parts);
        }
    }

    private static String pathOf(Block block) {
        return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block).getPath();
    }

    private static MultiVariant variant(Identifier model, int x, int y, boolean uvLock) {
        return new MultiVariant(WeightedList.of(new Variant(model, x, y, uvLock && (x != 0 || y != 0))));
    }

    /** Y rotation of a facing, counted from the facing that needs none (90 per clockwise step). */
    private static int facingY(String facing, int northRotation) {
        if (facing == null) {
            return 0;
        }
        int steps = switch (facing) {
            case "east" -> 1;
            case "south" -> 2;
            case "west" -> 3;
            default -> 0;
        };
        return (northRotation + steps * 90) % 360;
    }

    /** A "variants" blockstate over every combination of the named properties the block has. */
    private static BlockModelDefinitionGenerator byState(Block block, Function<Map<String, String>, MultiVariant> model,
            String... names) {
        List<Property<?>> props = new ArrayList<>();
        Set<String> wanted = new HashSet<>(List.of(names));
        for (String name : names) {
            block.getStateDefinition().getProperties().stream()
                    .filter(p -> p.getName().equals(name) && wanted.contains(name)).findFirst().ifPresent(props::add);
        }
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        combine(props, 0, new LinkedHashMap<>(), (key, values) -> variants.put(key, model.apply(values)));
        return new BlockModelDefinitionGenerator() {
            @Override
            public Block block() {
                return block;
            }

            @Override
            public JsonObject toJson() {
                JsonObject json = new JsonObject();
                JsonObject v = new JsonObject();
                variants.forEach((key, variant) -> v.add(key, variant.toJson()));
                json.add("variants", v);
                return json;
            }
        };
    }

    private static void combine(List<Property<?>> props, int index, LinkedHashMap<String, String> values,
            BiConsumer<String, Map<String, String>> out) {
        if (index == props.size()) {
            List<String> terms = new ArrayList<>();
            values.forEach((k, v) -> terms.add(k + "=" + v));
            out.accept(String.join(",", terms), Map.copyOf(values));
            return;
        }
        Property<?> p = props.get(index);
        for (String value : valueNames(p)) {
            values.put(p.getName(), value);
            combine(props, index + 1, values, out);
            values.remove(p.getName());
        }
    }

    private static <T extends Comparable<T>> List<String> valueNames(Property<T> property) {
        return property.getPossibleValues().stream().map(property::getName).toList();
    }
}
