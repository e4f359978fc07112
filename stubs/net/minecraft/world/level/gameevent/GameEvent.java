package net.minecraft.world.level.gameevent;

/** Plain stand-in for Minecraft's game events. */
public record GameEvent(String name) {
    public static final GameEvent ENTITY_ACTION = new GameEvent("entity_action");
    public static final GameEvent HIT_GROUND = new GameEvent("hit_ground");
}
