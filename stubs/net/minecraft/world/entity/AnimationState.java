// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's animation state. */
public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tick) {
        this.startTick = tick;
    }

    public void startIfStopped(int tick) {
        if (!this.isStarted()) {
            this.start(tick);
        }
    }

    public void stop() {
        this.startTick = STOPPED;
    }

    public boolean isStarted() {
        return this.startTick != STOPPED;
    }

    public void copyFrom(AnimationState other) {
        this.startTick = other.startTick;
    }

    public long getTimeInMillis(float ageInTicks) {
        return (long) ((ageInTicks - this.startTick) * 50.0F);
    }
}
