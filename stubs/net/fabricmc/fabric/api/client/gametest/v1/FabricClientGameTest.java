// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1;

import net.fabricmc.fabric.api.client.gametest.v1.context.ClientGameTestContext;

/** Plain stand-in for Fabric's client game test entry point. */
public interface FabricClientGameTest {

    void runTest(ClientGameTestContext context);
}
