// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** Plain stand-in for Minecraft's server player. */
public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(ServerLevel level, GameType type) {
        super(level);
        this.gameMode = new ServerPlayerGameMode(this, type);
    }

    @Override
    public boolean isSpectator() {
        return this.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return this.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }
}
