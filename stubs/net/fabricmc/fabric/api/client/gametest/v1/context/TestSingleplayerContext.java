// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1.context;

/** Plain stand-in for Fabric's singleplayer world context; closing it leaves the world. */
public interface TestSingleplayerContext extends AutoCloseable {

    TestServerContext getServer();

    @Override
    void close();
}
