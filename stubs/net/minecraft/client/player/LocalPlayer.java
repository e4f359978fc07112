// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** Plain stand-in for Minecraft's client-side player. */
public class LocalPlayer extends Player {

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    @Override
    public boolean isSpectator() {
        return false;
    }

    @Override
    public boolean isCreative() {
        return false;
    }
}
