// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.api;

/** Plain stand-in for Fabric's common entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
