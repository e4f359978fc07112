// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** Plain stand-in for Minecraft's server. */
public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this.levels);
    private int tickCount;

    public int getTickCount() {
        return this.tickCount;
    }

    public void schedule(TickTask task) {
        this.tasks.add(task);
    }

    public void tickServer() {
        this.tickCount++;
        List<TickTask> due = List.copyOf(this.tasks);
        this.tasks.clear();
        due.forEach(TickTask::run);
        List.copyOf(this.levels).forEach(ServerLevel::tick);
    }

    public ServerLevel overworld() {
        // This gives the first level added, whatever it is, and throws when none has been added,
        // whereas Minecraft returns its overworld dimension.
        return this.levels.getFirst();
    }

    public void addLevel(ServerLevel level) {
        this.levels.add(level);
    }

    public void removeLevel(ServerLevel level) {
        this.levels.remove(level);
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }
}
