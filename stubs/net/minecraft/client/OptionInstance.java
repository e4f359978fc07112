// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client;

/** Plain stand-in for Minecraft's option value holder. */
public class OptionInstance<T> {

    private T value;

    public void set(T value) {
        this.value = value;
    }
}
