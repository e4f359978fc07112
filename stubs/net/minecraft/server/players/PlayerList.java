// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Plain stand-in for Minecraft's player list. */
public class PlayerList {
    private final List<ServerLevel> levels;

    public PlayerList(List<ServerLevel> levels) {
        this.levels = levels;
    }

    public List<ServerPlayer> getPlayers() {
        return this.levels.stream().flatMap(level -> level.entities().stream())
                .filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
