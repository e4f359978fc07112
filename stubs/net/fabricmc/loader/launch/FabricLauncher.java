// Plain stand-in for the loader's launch, part of the host; see the README.
package net.fabricmc.loader.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.gametest.v1.FabricClientGameTest;
import net.fabricmc.fabric.api.client.gametest.v1.context.ClientGameTestContext;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;

/** Plain stand-in for Fabric Loader's launch, then the game-test server and, asked for the client, the client game tests. */
public final class FabricLauncher {
    private static JsonObject metadata;
    private static boolean client;
    private static MinecraftServer server;

    private FabricLauncher() {
    }

    public static void main(String[] args) {
        boolean withClient = Arrays.asList(args).contains("--client");
        load(withClient);
        List<GameTestRunner.Result> results = runGameTests();
        if (withClient) {
            results.addAll(runClientGameTests());
        }
        System.exit(GameTestRunner.report(results) > 0 ? 1 : 0);
    }

    /** Loads the mod once per JVM; a later call asking for the client adds the client part. */
    public static void load(boolean withClient) {
        if (metadata == null) {
            Bootstrap.bootStrap();
            metadata = JsonParser.parseReader(new InputStreamReader(Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only this mod's own id and three fixed ids are marked as loaded, so isModLoaded
            // answers false for every other mod, unlike Fabric Loader, which marks each mod it
            // discovers.
            for (String id : List.of(metadata.get("id").getAsString(), "minecraft", "fabricloader", "fabric-api")) {
                FabricLoader.getInstance().addMod(id);
            }
            for (Object entrypoint : entrypoints("main")) {
                ((ModInitializer) entrypoint).onInitialize();
            }
            BuiltInRegistries.CREATIVE_MODE_TAB.listElements().forEach(tab -> CreativeModeTabEvents
                    .modifyOutputEvent(tab.key()).invoker().modifyOutput(tab.value().getDisplayItems()::add));
        }
        if (withClient && !client) {
            client = true;
            for (Object entrypoint : entrypoints("client")) {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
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

    /** Runs every @GameTest method of the fabric-gametest entrypoints, by method name. */
    public static List<GameTestRunner.Result> runGameTests() {
        load(false);
        var results = new ArrayList<GameTestRunner.Result>();
        for (Object tests : entrypoints("fabric-gametest")) {
            // getMethods has no fixed order; sorting keeps the output stable
            Method[] methods = tests.getClass().getMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            for (Method method : methods) {
                GameTest test = method.getAnnotation(GameTest.class);
                if (test != null) {
                    results.add(GameTestRunner.run(server(), method.getName(),
                            helper -> invoke(method, tests, helper), test.skyAccess(), test.maxTicks()));
                }
            }
        }
        return results;
    }

    /** Runs each fabric-client-gametest entrypoint, in order, on a fresh singleplayer context. */
    public static List<GameTestRunner.Result> runClientGameTests() {
        load(true);
        List<GameTestRunner.Result> results = new ArrayList<>();
        for (Object test : entrypoints("fabric-client-gametest")) {
            results.add(runClientGameTest((FabricClientGameTest) test, new SingleplayerTestContext()));
        }
        return results;
    }

    /** Runs one client game test, named by its class. */
    public static GameTestRunner.Result runClientGameTest(FabricClientGameTest test, ClientGameTestContext context) {
        String name = test.getClass().getSimpleName();
        try {
            test.runTest(context);
            return new GameTestRunner.Result(name, true, "");
        } catch (RuntimeException | AssertionError e) {
            return new GameTestRunner.Result(name, false, e instanceof AssertionError ? e.getMessage() : e.toString());
        }
    }

    private static List<Object> entrypoints(String key) {
        List<Object> created = new ArrayList<>();
        JsonArray names = metadata.getAsJsonObject("entrypoints").getAsJsonArray(key);
        for (JsonElement name : names) {
            try {
                // Each entrypoint here must be a plain class name that is built through its
                // no-argument constructor; Fabric Loader's default adapter also accepts
                // Class::field and Class::method values and object entries that name an adapter,
                // which this stub does not read.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entrypoint " + name, e);
            }
        }
        return created;
    }

    /** Unwraps the reflective call so the test's own assertion reaches the runner. */
    private static void invoke(Method method, Object target, GameTestHelper helper) {
        try {
            method.invoke(target, helper);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
