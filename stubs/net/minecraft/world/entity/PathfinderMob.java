// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Plain stand-in for Minecraft's path-finding mob. */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
