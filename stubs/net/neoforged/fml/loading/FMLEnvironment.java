// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.fml.loading;

/** Plain stand-in for FML's environment: production unless {@code -Dfml.production=false}. */
public final class FMLEnvironment {
    public static final boolean production = Boolean.parseBoolean(System.getProperty("fml.production", "true"));

    private FMLEnvironment() {
    }
}
