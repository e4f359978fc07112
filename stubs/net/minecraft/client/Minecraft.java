// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** Plain stand-in for Minecraft's game client: its player, level, options and overlay. */
public class Minecraft {

    public LocalPlayer player;
    public ClientLevel level;
    public final Options options = new Options();
    public final Gui gui = new Gui();
}
