// Stand-in for FML's loader launch: loads the mod once per JVM (registries, config, setup, client registrations) and starts the game or the data run.
package net.neoforged.fml;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * {@code main} with no argument loads the mod for the client, starts the world and prints what
 * loaded; {@code main("data", dir)} loads the mod and runs the data providers into {@code dir}.
 * {@link #load(Dist)} is the loading itself (the design's "The start").
 */
public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);
    public static final String MOD_ID = "valtatia";
    private static final String MOD_CLASS = "com.valtatia.ValtaTia";
    /** The mod's @EventBusSubscriber classes (the real loader finds them by scanning). */
    private static final List<String> SUBSCRIBERS =
            List.of("com.valtatia.client.ValtaTiaClient", "com.valtatia.datagen.VLDataGen");
    /** Vanilla content classes, initialised first as the game's bootstrap does. */
    private static final List<String> VANILLA = List.of(
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.world.level.levelgen.feature.Feature",
            "net.minecraft.world.level.levelgen.placement.PlacementModifierType",
            "net.minecraft.advancements.CriteriaTriggers");
    /** Where configs live: config/ under the working directory. */
    public static final Path CONFIG_DIR = Path.of("config");

    private static IEventBus modBus;
    private static ModContainer container;
    private static final List<Registry<?>> registryOrder = new ArrayList<>();
    private static Dist commonDist;
    private static boolean clientLoaded;
    private static Map<ModelLayerLocation, LayerDefinition> layerDefinitions = Map.of();
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> entityRenderers = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();
    private static RegisterClientExtensionsEvent clientExtensions;

    private ModLoader() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
        } else if (args.length == 0) {
            load(Dist.CLIENT);
            MinecraftServer server = MinecraftServer.start();
            printLoaded(System.out, server);
        } else {
            System.err.println("Usage: ModLoader            (load the mod, start the world, print what loaded)");
            System.err.println("       ModLoader data <dir> (write the generated assets and data into <dir>)");
            System.exit(2);
        }
    }

    /** Loads the mod for the client and runs every data provider into {@code outDir}. */
    public static void runData(Path outDir) throws Exception {
        load(Dist.CLIENT);
        GatherDataEvent.Client event = new GatherDataEvent.Client(outDir);
        modBus.post(event);
        event.getGenerator().run();
    }

    /**
     * Loads the mod once per JVM; a later call returns the same container. A client load after a
     * server load adds the client part.
     */
    public static synchronized ModContainer load(Dist dist) {
        if (container == null) {
            loadCommon(dist);
        }
        if (dist == Dist.CLIENT && !clientLoaded) {
            loadClient();
        }
        return container;
    }

    private static void loadCommon(Dist dist) {
        for (String name : VANILLA) {
            try {
                Class.forName(name, true, ModLoader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                LOGGER.debug("No vanilla class {}", name);
            }
        }
        commonDist = dist;
        modBus = BusBuilder.builder().build();
        container = new ModContainer(MOD_ID, modBus);
        constructMod();
        for (String name : SUBSCRIBERS) {
            registerSubscriber(name, dist);
        }
        for (Registry<?> registry : registriesInOrder()) {
            registryOrder.add(registry);
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        for (ModConfig config : container.getConfigs()) {
            config.load(CONFIG_DIR);
        }
        FMLCommonSetupEvent setup = modBus.post(new FMLCommonSetupEvent());
        setup.runEnqueuedWork();
    }

    private static void constructMod() {
        try {
            Class<?> modClass = Class.forName(MOD_CLASS);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(MOD_ID)) {
                throw new IllegalStateException(MOD_CLASS + " is not annotated @Mod(\"" + MOD_ID + "\")");
            }
            Constructor<?> ctor = modClass.getConstructor(IEventBus.class, ModContainer.class);
            ctor.newInstance(modBus, container);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("Mod construction failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + MOD_CLASS, e);
        }
    }

    private static void registerSubscriber(String name, Dist dist) {
        try {
            Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                modBus.register(type);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing @EventBusSubscriber class " + name, e);
        }
    }

    /** Vanilla's order: blocks, entity types (boat items read theirs), items, block entity types, then the rest. */
    private static List<Registry<?>> registriesInOrder() {
        List<Registry<?>> order = new ArrayList<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            if (!order.contains(registry)) {
                order.add(registry);
            }
        }
        return order;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadClient() {
        clientLoaded = true;
        if (commonDist == Dist.DEDICATED_SERVER) {
            registerClientOnlySubscribers();
        }
        FMLClientSetupEvent setup = modBus.post(new FMLClientSetupEvent());
        setup.runEnqueuedWork();

        EntityRenderersEvent.RegisterLayerDefinitions layers =
                modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
        for (Map.Entry<ModelLayerLocation, Supplier<LayerDefinition>> e : layers.getLayerDefinitions().entrySet()) {
            baked.put(e.getKey(), e.getValue().get());
        }
        layerDefinitions = Collections.unmodifiableMap(baked);

        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(baked);
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : renderers.getEntityRenderers().entrySet()) {
            entityRenderers.put(e.getKey(), ((EntityRendererProvider) e.getValue()).create(context));
        }
        BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context();
        for (Map.Entry<BlockEntityType<?>, BlockEntityRendererProvider<?>> e : renderers.getBlockEntityRenderers().entrySet()) {
            blockEntityRenderers.put(e.getKey(), ((BlockEntityRendererProvider) e.getValue()).create(blockContext));
        }

        clientExtensions = modBus.post(new RegisterClientExtensionsEvent());
    }

    /** After a server load, the client-only subscribers join the bus for the client part. */
    private static void registerClientOnlySubscribers() {
        for (String name : SUBSCRIBERS) {
            try {
                EventBusSubscriber subscriber = Class.forName(name, false, ModLoader.class.getClassLoader())
                        .getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && !Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
                    registerSubscriber(name, Dist.CLIENT);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing @EventBusSubscriber class " + name, e);
            }
        }
    }

    // --- the printout ---

    private static void printLoaded(PrintStream out, MinecraftServer server) {
        out.println("Loaded mod " + MOD_ID + " for the client");
        out.println();
        out.println("Registry entries under " + MOD_ID + ":");
        for (Registry<?> registry : registryOrder) {
            List<String> names = registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(MOD_ID)).map(Identifier::getPath).toList();
            if (!names.isEmpty()) {
                printList(out, "  " + registry.key().identifier(), names);
            }
        }
        out.println();
        out.println("TerraBlender regions:");
        boolean anyRegion = false;
        for (RegionType type : RegionType.values()) {
            for (Region region : Regions.get(type)) {
                out.println("  " + region.getName() + " (" + type.name().toLowerCase(Locale.ROOT)
                        + "), weight " + region.getWeight());
                anyRegion = true;
            }
        }
        if (!anyRegion) {
            out.println("  none");
        }
        out.println();
        out.println("Client registrations:");
        printList(out, "  sign sheets", Sheets.SIGN_MATERIALS.keySet().stream().map(WoodType::name).toList());
        printList(out, "  model layers", layerDefinitions.keySet().stream().map(ModelLayerLocation::toString).toList());
        printList(out, "  entity renderers", entityRenderers.entrySet().stream()
                .map(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getKey()) + " -> "
                        + e.getValue().getClass().getSimpleName()).toList());
        printList(out, "  block entity renderers", blockEntityRenderers.entrySet().stream()
                .map(e -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(e.getKey()) + " -> "
                        + e.getValue().getClass().getSimpleName()).toList());
        printList(out, "  item client extensions", clientExtensions.getItemExtensions().keySet().stream()
                .map(item -> String.valueOf(BuiltInRegistries.ITEM.getKey(item))).toList());
        CreativeModeTab.ItemDisplayParameters parameters =
                new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, server.registryAccess());
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            if (e.getKey().identifier().getNamespace().equals(MOD_ID)) {
                e.getValue().buildContents(parameters);
                printList(out, "  creative tab " + e.getKey().identifier(), e.getValue().getDisplayItems().stream()
                        .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
            }
        }
        out.println();
        out.println("World data:");
        server.dataCounts().forEach((what, count) -> out.println("  " + what + ": " + count));
        for (String error : server.loadErrors()) {
            out.println("  load error: " + error);
        }
        out.println();
        for (ModConfig config : container.getConfigs()) {
            out.println("Config: " + config.getSpec().getFile());
        }
    }

    /** Prints "label (n): a, b, c" wrapped to about 110 columns. */
    private static void printList(PrintStream out, String label, List<String> items) {
        StringBuilder line = new StringBuilder(label + " (" + items.size() + "):");
        String indent = " ".repeat(6);
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i) + (i < items.size() - 1 ? "," : "");
            if (line.length() + 1 + item.length() > 110) {
                out.println(line);
                line = new StringBuilder(indent.substring(1));
            }
            line.append(' ').append(item);
        }
        out.println(line);
    }

    // --- what loaded ---

    /** The mod bus, or null before loading. */
    public static IEventBus modBus() {
        return modBus;
    }

    public static ModContainer container() {
        return container;
    }

    /** The registries in the order their RegisterEvent was posted. */
    public static List<Registry<?>> registries() {
        return Collections.unmodifiableList(registryOrder);
    }

    /** The baked model layer definitions registered on the client. */
    public static Map<ModelLayerLocation, LayerDefinition> layerDefinitions() {
        return layerDefinitions;
    }

    /** The entity renderers built on the client, by entity type. */
    public static Map<EntityType<?>, EntityRenderer<?, ?>> entityRenderers() {
        return Collections.unmodifiableMap(entityRenderers);
    }

    /** The block entity renderers built on the client, by block entity type. */
    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers() {
        return Collections.unmodifiableMap(blockEntityRenderers);
    }

    /** The posted client extensions event, or null before a client load. */
    public static RegisterClientExtensionsEvent clientExtensions() {
        return clientExtensions;
    }
}
