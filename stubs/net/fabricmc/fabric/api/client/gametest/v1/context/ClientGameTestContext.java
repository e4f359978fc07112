// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1.context;

import java.util.function.Consumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.gametest.v1.TestInput;
import net.fabricmc.fabric.api.client.gametest.v1.screenshot.TestScreenshotOptions;
import net.fabricmc.fabric.api.client.gametest.v1.world.TestWorldBuilder;
import net.minecraft.client.Minecraft;

/** Plain stand-in for Fabric's client game test context. */
public interface ClientGameTestContext {

    TestWorldBuilder worldBuilder();

    void waitTick();

    void waitTicks(int ticks);

    void takeScreenshot(String name);

    void takeScreenshot(TestScreenshotOptions options);

    <T> T computeOnClient(Function<Minecraft, T> function);

    void runOnClient(Consumer<Minecraft> action);

    TestInput getInput();
}
