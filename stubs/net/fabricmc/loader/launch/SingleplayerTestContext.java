// Plain stand-in for Fabric's client game-test context, part of the host; see the README.
package net.fabricmc.loader.launch;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.gametest.v1.TestInput;
import net.fabricmc.fabric.api.client.gametest.v1.context.ClientGameTestContext;
import net.fabricmc.fabric.api.client.gametest.v1.context.TestServerContext;
import net.fabricmc.fabric.api.client.gametest.v1.context.TestSingleplayerContext;
import net.fabricmc.fabric.api.client.gametest.v1.screenshot.TestScreenshotOptions;
import net.fabricmc.fabric.api.client.gametest.v1.world.TestWorldBuilder;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Plain stand-in for Fabric's client game-test context on a singleplayer world: a fresh server with
 * a flat plains overworld and one survival player, and a client whose level mirrors it. The world
 * builder, the world, its server and the input are views of the same run, so this one class is all
 * of them. Screenshots are names only: there is no renderer.
 */
public final class SingleplayerTestContext implements ClientGameTestContext, TestWorldBuilder,
        TestSingleplayerContext, TestServerContext, TestInput {
    /** The world spawn: the player starts here, facing south, and the server's commands run here. */
    private static final Vec3 SPAWN = new Vec3(0.5D, 64.0D, 0.5D);
    private final Minecraft minecraft = new Minecraft();
    private MinecraftServer server;
    private ServerPlayer player;

    @Override
    public TestWorldBuilder worldBuilder() {
        return this;
    }

    @Override
    public TestWorldBuilder setUseConsistentSettings(boolean useConsistentSettings) {
        return this;
    }

    /** A seed changes nothing here: the world is flat, with no generation. */
    @Override
    public TestWorldBuilder adjustSettings(Consumer<Settings> action) {
        action.accept(seed -> { });
        return this;
    }

    @Override
    public TestSingleplayerContext create() {
        this.server = new MinecraftServer();
        ServerLevel level = new ServerLevel(this.server);
        level.setFlatGround(63);
        this.server.addLevel(level);
        this.player = new ServerPlayer(level, GameType.SURVIVAL);
        this.player.snapTo(SPAWN.x, SPAWN.y, SPAWN.z, 0.0F, 0.0F);
        // Its client moves the player; the server only hands it velocity.
        this.player.noPhysics = true;
        level.addFreshEntity(this.player);
        this.minecraft.level = new ClientLevel();
        this.minecraft.player = new LocalPlayer(this.minecraft.level, this.player);
        return this;
    }

    @Override
    public TestServerContext getServer() {
        return this;
    }

    @Override
    public void close() {
        this.minecraft.level = null;
        this.minecraft.player = null;
    }

    /** Ticks the server, then the client: its level mirrors the server's; its player moves and tells the server. */
    @Override
    public void waitTick() {
        this.server.tickServer();
        LocalPlayer local = this.minecraft.player;
        ServerPlayer p = this.player;
        this.minecraft.level.mirror(this.server.overworld(), p);
        local.snapTo(p.getX(), p.getY(), p.getZ(), p.getYRot(), p.getXRot());
        if (p.syncVelocity) {
            // The velocity reaches the client a tick late, so it carries that tick's gravity and drag.
            Vec3 d = p.getDeltaMovement();
            local.setDeltaMovement(d.x * 0.91D, (d.y - 0.08D) * 0.98D, d.z * 0.91D);
            p.syncVelocity = false;
        }
        // A spectator neither falls nor collides.
        local.noPhysics = local.isSpectator();
        this.minecraft.level.tick();
        local.tick();
        p.setPos(local.getX(), local.getY(), local.getZ());
    }

    @Override
    public void waitTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.waitTick();
        }
    }

    @Override
    public void takeScreenshot(String name) {
        this.takeScreenshot(TestScreenshotOptions.of(name));
    }

    @Override
    public void takeScreenshot(TestScreenshotOptions options) {
        System.out.println("screenshot " + options.name);
    }

    @Override
    public <T> T computeOnClient(Function<Minecraft, T> function) {
        return function.apply(this.minecraft);
    }

    @Override
    public void runOnClient(Consumer<Minecraft> action) {
        action.accept(this.minecraft);
    }

    @Override
    public TestInput getInput() {
        return this;
    }

    /** The use key uses the main-hand item on the block looked at, as a click does. */
    @Override
    public void pressKey(Function<Options, KeyMapping> keyGetter) {
        if (keyGetter.apply(this.minecraft.options) != this.minecraft.options.keyUse) {
            return;
        }
        ServerPlayer p = this.player;
        Vec3 eyes = new Vec3(p.getX(), p.getEyeY(), p.getZ());
        Vec3 look = Vec3.directionFromRotation(p.getXRot(), p.getYRot());
        BlockPos last = BlockPos.containing(eyes.x, eyes.y, eyes.z);
        // A ray of small steps up to 4.5 blocks; the block it left last names the face it hit.
        for (double t = 0.0D; t <= 4.5D; t += 0.05D) {
            Vec3 at = eyes.add(look.scale(t));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!p.level().getBlockState(pos).isAir()) {
                Direction face = Direction.UP;
                for (Direction direction : Direction.values()) {
                    face = pos.relative(direction).equals(last) ? direction : face;
                }
                p.gameMode.useItemOn(p, p.level(), p.getMainHandItem(), InteractionHand.MAIN_HAND,
                        new BlockHitResult(at, face, pos, false));
                return;
            }
            last = pos;
        }
    }

    /** Other keys (F1 hides a HUD) change nothing without a renderer. */
    @Override
    public void pressKey(int keyCode) {
    }

    @Override
    public void runCommand(String command) {
        Commands.perform(new Commands.Source(this.server.overworld(), null, SPAWN, 0.0F, 0.0F, false), command);
    }

    @Override
    public <T> T computeOnServer(Function<MinecraftServer, T> function) {
        return function.apply(this.server);
    }

    @Override
    public void runOnServer(Consumer<MinecraftServer> action) {
        action.accept(this.server);
    }

    @Override
    public void waitFor(Predicate<MinecraftServer> condition, int timeoutTicks) {
        for (int tick = 0; !condition.test(this.server); tick++) {
            if (tick >= timeoutTicks) {
                throw new AssertionError("condition not met within " + timeoutTicks + " ticks");
            }
            this.waitTick();
        }
    }
}
