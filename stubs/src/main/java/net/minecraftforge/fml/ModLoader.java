/*
 * Forge gives each mod its own event bus and runs loading stages in parallel across mods; here all
 * mods share the one bus from FMLJavaModLoadingContext and every step runs in turn on the calling
 * thread.
 */
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.google.gson.Gson;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Stand-in for Forge's mod loading: scans the class files for @Mod classes and their subscribers, builds the mods and fires the loading events in Forge's order. */
public final class ModLoader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(Mod.EventBusSubscriber.class);

    /** The constructed mod instances by mod id. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    /** The key mappings the game's options hold (RegisterKeyMappingsEvent adds the mods' ones). */
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    /** The items of each creative tab, as BuildCreativeModeTabContentsEvent filled them. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();

    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads the mods once; later calls do nothing. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        // the game's bootstrap: its constant classes fill the vanilla registries
        for (Class<?> constants : List.of(SoundEvents.class, MobEffects.class, Attributes.class, Blocks.class, Items.class,
                Potions.class, ParticleTypes.class, EntityType.class, RecipeSerializer.class)) {
            load(constants.getName(), loader);
        }
        Map<String, Set<String>> annotations = scan(loader);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        annotations.forEach((name, descriptors) -> {
            if (descriptors.contains(MOD)) {
                construct(load(name, loader));
            }
        });
        annotations.forEach((name, descriptors) -> {
            if (descriptors.contains(SUBSCRIBER)) {
                Class<?> subscriber = load(name, loader);
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Only subscribers whose sides include Dist.CLIENT are registered, as on a Forge
                // client; modid is ignored here, while Forge uses it to pick the mod whose bus
                // gets a MOD subscriber.
                if (List.of(info.value()).contains(Dist.CLIENT)) {
                    info.bus().bus().get().register(subscriber);
                }
            }
        });

        // Forge posts RegisterEvent for every registry; this stub posts it only for these six.
        for (var registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES,
                ForgeRegistries.POTIONS, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.SOUND_EVENTS)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.f_22294_));
        // Forge posts Loading for SERVER configs only when a world's server starts; this stub
        // posts it at startup for every registered config, SERVER ones included.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());

        // the client's part, after its resources: each mod's en_us lang file
        for (String modId : MODS.keySet()) {
            // The game reads lang files through its resource reload for the selected language;
            // here only each mod's en_us file is read, once.
            try (var in = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                if (in != null) Language.load(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Minecraft minecraft = Minecraft.m_91087_();
        layers.forEach((location, definition) -> minecraft.m_167973_().register(location, definition.get()));
        // the renderers are built from the providers registered during client setup
        minecraft.m_91290_().reload();
        modBus.post(new EntityRenderersEvent.AddLayers());

        // Forge posts BuildCreativeModeTabContentsEvent for every registered tab, modded ones too,
        // each time tab contents are rebuilt; this stub posts it once, for the vanilla tab keys
        // only.
        for (ResourceKey<CreativeModeTab> tab : tabs()) {
            List<ItemStack> entries = new ArrayList<>();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, entries));
            TAB_CONTENTS.put(tab, entries);
        }
    }

    /**
     * Sets one option as its config file would and posts ModConfigEvent.Reloading.
     * Returns an error message, or null when the value was taken.
     */
    public static String setConfig(String type, String key, String value) {
        // Forge posts Reloading when a config file changes on disk; here the value comes from text
        // and the event is posted at once.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.getType().name().equalsIgnoreCase(type)) {
                try {
                    config.getSpec().setFromText(key, value);
                } catch (IllegalArgumentException e) {
                    return e.getMessage();
                }
                FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(config));
                return null;
            }
        }
        return "no " + type + " config (configs: " + ModLoadingContext.get().getConfigs().stream().map(c -> c.getType().name().toLowerCase()).toList() + ")";
    }

    private static void construct(Class<?> modClass) {
        try {
            MODS.put(modClass.getAnnotation(Mod.class).value(), modClass.getConstructor().newInstance());
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("constructing mod " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct mod " + modClass.getName(), e);
        }
    }

    /** Loads and initializes a class, as Forge does with the classes its scan found. */
    private static Class<?> load(String name, ClassLoader loader) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The vanilla creative tabs: the tab keys CreativeModeTabs declares. */
    @SuppressWarnings("unchecked")
    private static List<ResourceKey<CreativeModeTab>> tabs() {
        List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
        for (Field field : CreativeModeTabs.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
                try {
                    tabs.add((ResourceKey<CreativeModeTab>) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return tabs;
    }

    /**
     * Reads every class file in the locations that hold a mod (a META-INF/mods.toml) or these stand-ins
     * (the add-on's among them), a directory or a jar, and gives each class name (sorted) with the
     * descriptors of its class annotations. No class is loaded for this.
     */
    private static Map<String, Set<String>> scan(ClassLoader loader) {
        Set<URI> roots = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                roots.add(root(url, "META-INF/mods.toml"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String self = ModLoader.class.getName().replace('.', '/') + ".class";
        roots.add(root(loader.getResource(self), self));

        Map<String, Set<String>> found = new TreeMap<>();
        for (URI root : roots) {
            try {
                if (root.getScheme().equals("jar")) {
                    try (FileSystem jar = FileSystems.newFileSystem(root, Map.of())) {
                        readClasses(jar.getPath("/"), found);
                    }
                } else {
                    readClasses(Path.of(root), found);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("cannot scan " + root, e);
            }
        }
        return found;
    }

    /** The directory or jar a resource was found in. */
    private static URI root(URL resource, String path) {
        String url = resource.toString();
        return URI.create(url.substring(0, url.length() - path.length()));
    }

    private static void readClasses(Path root, Map<String, Set<String>> found) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                Set<String> descriptors = new TreeSet<>();
                String[] name = new String[1];
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(int version, int access, String className, String signature, String superName, String[] interfaces) {
                        name[0] = className.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        descriptors.add(descriptor);
                        return null;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (!descriptors.isEmpty() && !name[0].endsWith("package-info") && !name[0].equals("module-info")) {
                    found.putIfAbsent(name[0], descriptors);
                }
            }
        }
    }
}
