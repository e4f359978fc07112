// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** Plain stand-in for Minecraft's sound event. */
public record SoundEvent(Identifier location) {
    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }
}
