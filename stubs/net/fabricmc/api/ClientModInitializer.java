package net.fabricmc.api;

/** Plain stand-in for Fabric's client entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
