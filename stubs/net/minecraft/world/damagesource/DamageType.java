// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.damagesource;

/** Plain stand-in for Minecraft's damage type. */
public record DamageType(String msgId, float exhaustion) {
}
