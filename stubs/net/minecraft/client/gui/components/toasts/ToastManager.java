// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.gui.components.toasts;

/** Plain stand-in for Minecraft's toast manager; no toasts are shown here. */
public class ToastManager {

    public void clear() {
    }
}
