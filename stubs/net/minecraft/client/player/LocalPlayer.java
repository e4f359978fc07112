// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** Plain stand-in for Minecraft's client-side player: turning it turns the server's player too. */
public class LocalPlayer extends Player {
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean isSpectator() {
        return this.serverPlayer.isSpectator();
    }

    @Override
    public boolean isCreative() {
        return this.serverPlayer.isCreative();
    }

    @Override
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        this.serverPlayer.setYRot(yRot);
    }

    @Override
    public void setXRot(float xRot) {
        super.setXRot(xRot);
        this.serverPlayer.setXRot(xRot);
    }
}
