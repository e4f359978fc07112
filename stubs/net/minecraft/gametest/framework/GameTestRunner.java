// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.gametest.framework;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

/** Plain stand-in for Minecraft's game test runner. */
public final class GameTestRunner {
    private static final BlockPos ORIGIN = new BlockPos(0, 10, 0);

    private GameTestRunner() {
    }

    /** Runs a test in a fresh level's arena until it passes, fails or times out. */
    public static Result run(MinecraftServer server, String name, Consumer<GameTestHelper> test, boolean skyAccess, int maxTicks) {
        ServerLevel level = new ServerLevel(server);
        server.addLevel(level);
        try {
            for (int x = -2; x <= 18; x++) {
                for (int z = -2; z <= 18; z++) {
                    level.setBlockAndUpdate(ORIGIN.offset(x, 0, z), Blocks.STONE.defaultBlockState());
                    if (!skyAccess) {
                        level.setBlockAndUpdate(ORIGIN.offset(x, 8, z), Blocks.BARRIER.defaultBlockState());
                    }
                }
            }
            GameTestHelper helper = new GameTestHelper(level, ORIGIN);
            test.accept(helper);
            for (int tick = 0; tick < maxTicks && !helper.passed; tick++) {
                server.tickServer();
                helper.tick();
            }
            return new Result(name, helper.passed, helper.passed ? "" : "timed out after " + maxTicks + " ticks: " + helper.lastMessage);
        } catch (RuntimeException | AssertionError e) {
            return new Result(name, false, e instanceof GameTestAssertException ? e.getMessage() : e.toString());
        } finally {
            server.removeLevel(level);
        }
    }

    /** Prints a line per test and the closing count; returns how many failed. */
    public static long report(List<Result> results) {
        results.forEach(result -> System.out.println(result.name() + (result.passed() ? " passed" : " failed: " + result.message())));
        long failed = results.stream().filter(result -> !result.passed()).count();
        System.out.println(results.size() - failed + " passed, " + failed + " failed");
        return failed;
    }

    public record Result(String name, boolean passed, String message) {
    }
}
