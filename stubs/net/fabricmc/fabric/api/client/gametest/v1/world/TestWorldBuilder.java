// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1.world;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.gametest.v1.context.TestSingleplayerContext;

/** Plain stand-in for Fabric's test world builder. */
public interface TestWorldBuilder {

    TestWorldBuilder setUseConsistentSettings(boolean useConsistentSettings);

    TestWorldBuilder adjustSettings(Consumer<Settings> action);

    TestSingleplayerContext create();

    /** The world creation settings. */
    interface Settings {
        void setSeed(String seed);
    }
}
