/*
 * Runs a singleplayer client through a stone golem's life and fails with AssertionError at the
 * first stage that does not match. First the server and client must both report DORMANT for a
 * summoned golem. After one hit, both must report AWAKENING. Next it polls each tick until
 * SUMMONING is seen and tracks how high the player rises. Last, it kills the golem and checks that
 * using a spawn egg adds exactly one golem. Each helper looks for golems within 32 blocks of the
 * player and takes the first one found, so it throws if none is nearby.
 */
package eu.selnovan.stonegolem.client.gametest;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.StoneGolem;

import java.util.List;

import net.fabricmc.fabric.api.client.gametest.v1.FabricClientGameTest;
import net.fabricmc.fabric.api.client.gametest.v1.context.ClientGameTestContext;
import net.fabricmc.fabric.api.client.gametest.v1.context.TestSingleplayerContext;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Drives a singleplayer client through the golem's lifecycle — DORMANT, AWAKENING, then the rock
 * summon that launches the player — checks the spawn egg, and captures screenshots along the way.
 */
public class StoneGolemClientGameTest implements FabricClientGameTest {

    @Override
    public void runTest(ClientGameTestContext context) {
        // Skipped when the stonegolem.showcase system property is set
        if (System.getProperty("stonegolem.showcase") != null) {
            return;
        }
        // The world is closed by try-with-resources, even when an assertion throws.
        try (TestSingleplayerContext world = context.worldBuilder().create()) {
            // Clear noon lighting for the screenshots
            world.getServer().runCommand("time set noon");
            world.getServer().runCommand("weather clear");
            // Keep the player nearly invulnerable, then summon the golem six blocks in front of it
            world.getServer().runCommand("effect give @p minecraft:resistance infinite 4 true");
            world.getServer().runCommand("execute as @p at @p run summon stonegolem:stone_golem ^ ^ ^6");
            // The wait gives the new golem time to reach the client before lookAtGolem searches
            // the client level for it.
            context.waitTicks(5);
            lookAtGolem(context);
            context.waitTicks(40);

            assertStates(context, world, GolemState.DORMANT);
            context.takeScreenshot("stone_golem_1_dormant");

            // A single hit wakes the golem
            world.getServer().runCommand("damage @e[type=stonegolem:stone_golem,limit=1] 1 minecraft:player_attack by @p");
            // After 12 ticks, AWAKENING must be seen on both sides, which also checks that the
            // state has synced to the client.
            context.waitTicks(12);
            assertStates(context, world, GolemState.AWAKENING);
            context.takeScreenshot("stone_golem_2_awakening");

            // Track how high the player rises while waiting for the golem to summon rocks
            double startY = context.computeOnClient(mc -> mc.player.getY());
            double maxY = startY;
            int summonSeenAt = -1;
            // The loop runs at most 160 ticks and ends 70 ticks after SUMMONING is first seen: if
            // it appears at tick 30, the loop stops at tick 101.
            for (int tick = 0; tick < 160; tick++) {
                context.waitTick();
                maxY = Math.max(maxY, context.computeOnClient(mc -> mc.player.getY()));
                GolemState state = world.getServer().computeOnServer(server -> serverGolems(server).getFirst().getState());
                // The check on summonSeenAt < 0 records only the first tick of SUMMONING, so the
                // screenshot and stop ticks stay fixed even if the state repeats.
                if (summonSeenAt < 0 && state == GolemState.SUMMONING) {
                    summonSeenAt = tick;
                }
                // Screenshot a few ticks after the 18-tick mark of SUMMONING
                if (summonSeenAt >= 0 && tick == summonSeenAt + StoneGolemBalance.SUMMON_WINDUP_TICKS + 3) {
                    context.takeScreenshot("stone_golem_3_rocks");
                }
                if (summonSeenAt >= 0 && tick > summonSeenAt + 70) {
                    break;
                }
            }
            if (summonSeenAt < 0) {
                throw new AssertionError("golem never summoned rocks against the distant player");
            }
            // The rise is measured against the client player's peak height over the whole loop,
            // and must fall between 7.3 and 8.7 blocks.
            if (maxY - startY < 7.3 || maxY - startY > 8.7) {
                throw new AssertionError("player should be thrown about 8 blocks up, rose " + (maxY - startY));
            }
            System.out.println("STONEGOLEM player launched " + (maxY - startY) + " blocks");
            lookAtGolem(context);
            context.waitTicks(5);
            context.takeScreenshot("stone_golem_4_after_rocks");

            // Spawn-egg check: kill the golem, then spawn another from an egg in hand
            world.getServer().runCommand("kill @e[type=stonegolem:stone_golem]");
            // The 25 ticks give the usual 20-tick death sequence time to remove the body before
            // counting.
            context.waitTicks(25);
            // The count is taken after the kill, and the check only asks for one more golem than
            // this baseline, not an absolute total.
            int before = countGolems(world);
            world.getServer().runCommand("item replace entity @p weapon.mainhand with stonegolem:stone_golem_spawn_egg");
            // Look down so the egg is used on the ground
            context.runOnClient(mc -> mc.player.setXRot(60.0F));
            context.waitTicks(5);
            // The simulated use-key press uses the egg in the main hand, aimed downward by the
            // pitch set above.
            context.getInput().pressKey(options -> options.keyUse);
            context.waitTicks(20);
            int after = countGolems(world);
            if (after != before + 1) {
                throw new AssertionError("spawn egg should spawn one golem, had " + before + ", now " + after);
            }
            context.takeScreenshot("stone_golem_5_spawn_egg");
        }
    }

    private static void lookAtGolem(ClientGameTestContext context) {
        context.runOnClient(mc -> {
            StoneGolem golem = clientGolems(mc).getFirst();
            // The view is aimed at a point 0.9 blocks above the golem's feet.
            mc.player.lookAt(EntityAnchorArgument.Anchor.EYES, golem.position().add(0.0, 0.9, 0.0));
        });
    }

    private static List<StoneGolem> clientGolems(Minecraft mc) {
        return mc.level.getEntitiesOfClass(StoneGolem.class, mc.player.getBoundingBox().inflate(32.0));
    }

    private static int countGolems(TestSingleplayerContext world) {
        return world.getServer().computeOnServer(server -> serverGolems(server).size());
    }

    private static List<StoneGolem> serverGolems(MinecraftServer server) {
        // The first player in the list is taken as the test player, since singleplayer has only
        // one.
        ServerPlayer player = server.getPlayerList().getPlayers().getFirst();
        return player.level().getEntitiesOfClass(StoneGolem.class, player.getBoundingBox().inflate(32.0));
    }

    private static void assertStates(
            ClientGameTestContext context, TestSingleplayerContext world, GolemState expected) {
        // Both sides are checked, and the error reports both values, so a desync shows up as one
        // side differing.
        GolemState server = world.getServer().computeOnServer(s -> serverGolems(s).getFirst().getState());
        GolemState client = context.computeOnClient(mc -> clientGolems(mc).getFirst().getState());
        if (server != expected || client != expected) {
            throw new AssertionError("expected " + expected + " but server=" + server + ", client=" + client);
        }
    }
}
