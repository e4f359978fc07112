/*
 * Hooks the shared game tests into NeoForge. register adds a listener to the mod event bus, and
 * when RegisterGameTestsEvent fires, each entry of StoneGolemGameTests.TESTS is registered under
 * its namespaced id, with its own function, structure and sky access and the shared tick limit.
 */
package eu.selnovan.stonegolem.gametest;

import eu.selnovan.stonegolem.Constants;

import net.minecraft.gametest.framework.TestData;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;

/**
 * Registers every shared test of {@link StoneGolemGameTests} with NeoForge's game-test
 * registration, named {@code stonegolem:<name>}.
 */
public final class StoneGolemNeoForgeGameTests {

    private StoneGolemNeoForgeGameTests() {
    }

    /**
     * The listener only takes effect if this runs before NeoForge posts the registration event on
     * this bus.
     */
    public static void register(IEventBus modBus) {
        modBus.addListener(StoneGolemNeoForgeGameTests::onRegisterGameTests);
    }

    private static void onRegisterGameTests(RegisterGameTestsEvent event) {
        // The entry's name becomes the id, so the order and names of TESTS decide the names the
        // runner reports.
        StoneGolemGameTests.TESTS.forEach((name, test) -> event.registerTest(Constants.id(name), test.function(),
                new TestData(test.structure(), StoneGolemGameTests.MAX_TICKS, test.skyAccess())));
    }
}
