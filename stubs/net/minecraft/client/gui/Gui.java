// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.toasts.ToastManager;

/** Plain stand-in for Minecraft's in-game overlay. */
public class Gui {

    private final ToastManager toastManager = new ToastManager();

    public ToastManager toastManager() {
        return this.toastManager;
    }
}
