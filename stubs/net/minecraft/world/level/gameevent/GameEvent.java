// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.gameevent;

/** Plain stand-in for Minecraft's game events (emitted and dropped). */
public enum GameEvent {
    ENTITY_ACTION, HIT_GROUND
}
