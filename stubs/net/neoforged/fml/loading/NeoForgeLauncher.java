// Plain stand-in for the loader's launch, part of the host; see the README.
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Plain stand-in for FML's launch, then the game-test server. */
public final class NeoForgeLauncher {
    private static String modId;
    private static IEventBus modBus;
    private static boolean client;
    private static MinecraftServer server;

    private NeoForgeLauncher() {
    }

    public static void main(String[] args) {
        load(Arrays.asList(args).contains("--client"));
        System.exit(GameTestRunner.report(runGameTests()) > 0 ? 1 : 0);
    }

    /** Loads the mod once per JVM; a later call asking for the client adds the client part. */
    public static void load(boolean withClient) {
        if (modBus == null) {
            Bootstrap.bootStrap();
            NeoForgeRegistries.init();
            modId = new BufferedReader(open("META-INF/neoforge.mods.toml")).lines().map(String::strip)
                    .filter(line -> line.startsWith("modId")).map(line -> line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'))).findFirst().orElseThrow();
            for (String id : List.of(modId, "minecraft", "neoforge")) {
                ModList.get().addMod(id);
            }
            modBus = BusBuilder.builder().build();
            construct(false);
            // Sound events, entity types and items first, as in the game; floorMod sorts the rest (-1) after them.
            List<ResourceKey<?>> first = List.of(Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.ITEM);
            BuiltInRegistries.REGISTRY.stream().sorted(Comparator.comparingInt(registry -> Math.floorMod(first.indexOf(registry.key()), 4)))
                    .forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterSpawnPlacementsEvent());
            BuiltInRegistries.CREATIVE_MODE_TAB.listElements()
                    .forEach(tab -> modBus.post(new BuildCreativeModeTabContentsEvent(tab.key(), tab.value())));
            applyBiomeModifiers();
        }
        if (withClient && !client) {
            client = true;
            construct(true);
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            EntityRenderers.bakeAll().forEach((type, renderer) -> System.out.println(
                    BuiltInRegistries.ENTITY_TYPE.getKey(type) + " -> " + renderer.getClass().getName()));
        }
    }

    public static MinecraftServer server() {
        if (server == null) {
            server = new MinecraftServer();
        }
        return server;
    }

    /** Runs the tests registered through RegisterGameTestsEvent, named by their ids. */
    public static List<GameTestRunner.Result> runGameTests() {
        load(false);
        var results = new ArrayList<GameTestRunner.Result>();
        for (RegisterGameTestsEvent.Test test : modBus.post(new RegisterGameTestsEvent()).tests()) {
            results.add(GameTestRunner.run(server(), test.id().toString(), test.function(),
                    test.data().skyAccess(), test.data().maxTicks()));
        }
        return results;
    }

    /** Constructs the mod's @Mod classes: the common ones, or (clientOnly) the client-only ones. */
    private static void construct(boolean clientOnly) {
        for (String file : classpathFiles()) {
            if (!file.endsWith(".class") || file.startsWith("net/") || file.startsWith("com/mojang/")) {
                continue;
            }
            try {
                Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false,
                        Thread.currentThread().getContextClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                // A class with the default dist is built in the common pass, and a class limited
                // to DEDICATED_SERVER is built even when the client part loads, unlike FML, which
                // builds only classes whose dist includes the running side.
                if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(Dist.DEDICATED_SERVER) != clientOnly) {
                    // Only a constructor taking just the event bus is accepted; FML also accepts
                    // constructors with the mod container or Dist, which here end in the
                    // IllegalStateException below.
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot construct mod class " + file, e);
            }
        }
    }

    /** Decodes every biome modifier file by its type and applies them to each biome, phase by phase. */
    private static void applyBiomeModifiers() {
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (String file : classpathFiles()) {
            // Modifiers are found as JSON files in classpath folders, not loaded from the datapack
            // registry as in NeoForge, and only the type field is read, since decode() gets none
            // of the file's other fields.
            if (file.matches("data/[^/]+/neoforge/biome_modifier/[^/]+\\.json")) {
                String type = JsonParser.parseReader(open(file)).getAsJsonObject().get("type").getAsString();
                modifiers.add(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(Identifier.parse(type)).decode());
            }
        }
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            BuiltInRegistries.BIOME.listElements().forEach(biome -> {
                var builder = new ModifiableBiomeInfo.BiomeInfo.Builder(biome.value());
                for (BiomeModifier modifier : modifiers) {
                    modifier.modify(RegistryAccess.BUILT_IN, biome, phase, builder);
                }
            });
        }
    }

    /** The files under the classpath folders, relative and sorted. */
    private static List<String> classpathFiles() {
        List<String> files = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (Files.isDirectory(root)) {
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(Files::isRegularFile).forEach(path -> files.add(root.relativize(path).toString().replace(File.separatorChar, '/')));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        files.sort(null);
        return files;
    }

    private static Reader open(String resource) {
        return new InputStreamReader(Thread.currentThread().getContextClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8);
    }
}
