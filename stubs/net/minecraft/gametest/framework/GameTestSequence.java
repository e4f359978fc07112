// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.gametest.framework;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.BooleanSupplier;

/** Plain stand-in for Minecraft's game test sequence. */
public class GameTestSequence {
    private final GameTestHelper helper;
    private final Queue<BooleanSupplier> steps = new ArrayDeque<>();

    GameTestSequence(GameTestHelper helper) {
        this.helper = helper;
    }

    private GameTestSequence then(BooleanSupplier step) {
        this.steps.add(step);
        return this;
    }

    public GameTestSequence thenIdle(int ticks) {
        int[] left = {ticks};
        return this.then(() -> left[0]-- <= 0);
    }

    public GameTestSequence thenExecute(Runnable runnable) {
        return this.then(() -> {
            runnable.run();
            return true;
        });
    }

    public GameTestSequence thenWaitUntil(Runnable condition) {
        return this.then(() -> this.helper.attempt(condition));
    }

    public GameTestSequence thenExecuteFor(int ticks, Runnable runnable) {
        int[] left = {ticks};
        return this.then(() -> {
            runnable.run();
            return --left[0] <= 0;
        });
    }

    public void thenSucceed() {
        this.thenExecute(this.helper::succeed);
    }

    void tick() {
        while (!this.steps.isEmpty() && this.steps.peek().getAsBoolean()) {
            this.steps.poll();
        }
    }
}
