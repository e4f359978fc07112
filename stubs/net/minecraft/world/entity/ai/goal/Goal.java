// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Plain stand-in for Minecraft's AI goal. */
public abstract class Goal {
    protected final Mob mob;
    private final EnumSet<Flag> flags;

    protected Goal(Mob mob, Flag flag, Flag... more) {
        this.mob = mob;
        this.flags = EnumSet.of(flag, more);
    }

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return this.canUse();
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }

    public EnumSet<Flag> getFlags() {
        return this.flags;
    }

    /** The controls a goal needs. */
    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
