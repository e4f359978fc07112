// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.gametest.framework;

/** Plain stand-in for Minecraft's game test assertion failure. */
public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) {
        super(message);
    }
}
