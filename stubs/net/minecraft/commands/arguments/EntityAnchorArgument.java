package net.minecraft.commands.arguments;

/** Plain stand-in for Minecraft's entity anchor argument. */
public final class EntityAnchorArgument {
    private EntityAnchorArgument() {
    }

    /** Where on an entity to look from: feet or eyes. */
    public enum Anchor {
        FEET, EYES
    }
}
