// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

/** Plain stand-in for NeoForge's game test registration event. */
public final class RegisterGameTestsEvent extends Event {
    private final List<Test> tests = new ArrayList<>();

    public void registerTest(Identifier id, Consumer<GameTestHelper> function, TestData data) {
        this.tests.add(new Test(id, function, data));
    }

    /** Host: the tests registered, in order. */
    public List<Test> tests() {
        return this.tests;
    }

    /** One registered test. */
    public record Test(Identifier id, Consumer<GameTestHelper> function, TestData data) {
    }
}
