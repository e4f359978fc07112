// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

/** Plain stand-in for Fabric Loader. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return this.mods.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    /** Host: the launcher marks each mod it loads. */
    public void addMod(String id) {
        this.mods.add(id);
    }
}
