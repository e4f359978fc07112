package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** Plain stand-in for Minecraft's AI goal. */
public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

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

    public void setFlags(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public EnumSet<Flag> getFlags() {
        return this.flags;
    }

    /** The controls a goal needs. */
    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
