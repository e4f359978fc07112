// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.commands.arguments;

/** Plain stand-in for Minecraft's entity anchor argument. */
public final class EntityAnchorArgument {
    private EntityAnchorArgument() {
    }

    /** Where to look from. */
    public enum Anchor {
        FEET, EYES
    }
}
