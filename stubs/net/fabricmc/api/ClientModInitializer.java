// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.api;

/** Plain stand-in for Fabric's client entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
