/*
 * Holds the mod id, display name and shared logger, and builds identifiers in the mod's namespace;
 * every member is static.
 */
package eu.selnovan.stonegolem;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared constants and logger.
 */
public final class Constants {

    public static final String MOD_ID = "stonegolem";
    public static final String MOD_NAME = "Stone Golem";
    /**
     * Named by the display name, not by the id.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    private Constants() {
    }

    /** Builds a {@code stonegolem:<path>} identifier. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
