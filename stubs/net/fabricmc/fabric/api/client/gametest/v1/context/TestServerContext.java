// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1.context;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/** Plain stand-in for Fabric's integrated server context. */
public interface TestServerContext {

    void runCommand(String command);

    <T> T computeOnServer(Function<MinecraftServer, T> function);

    void runOnServer(Consumer<MinecraftServer> action);

    void waitFor(Predicate<MinecraftServer> condition, int timeoutTicks);
}
