// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.api.distmarker;

/** Plain stand-in for FML's physical side. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
