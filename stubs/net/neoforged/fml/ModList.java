// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

/** Plain stand-in for FML's mod list. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new HashSet<>();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return this.mods.contains(modId);
    }

    /** Host: the launcher marks each mod it loads. */
    public void addMod(String modId) {
        this.mods.add(modId);
    }
}
