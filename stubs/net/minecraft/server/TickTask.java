// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server;

/** Plain stand-in for Minecraft's scheduled server task. */
public record TickTask(int tick, Runnable runnable) implements Runnable {
    @Override
    public void run() {
        this.runnable.run();
    }
}
