/*
 * Binds each shared stone golem test body in StoneGolemGameTests to Fabric's GameTest annotation,
 * so Fabric's runner can discover and run it. Every method passes its GameTestHelper straight
 * through. The annotation alone decides which structure template surrounds the test and how many
 * ticks it may run before it fails. All tests share one tick budget, and all but one use the
 * standard arena.
 */
package eu.selnovan.stonegolem.gametest;

import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;

/**
 * Exposes {@link StoneGolemGameTests} to the Fabric gametest discovery mechanism.
 * Each method here is a one-line delegate to the shared test body.
 */
public class StoneGolemFabricGameTests {
    /**
     * Annotation attributes must be compile-time constants, so the structure ids live in static
     * final String fields rather than being built at runtime.
     */
    private static final String ARENA = "stonegolem:arena";
    /**
     * Used only by rockSummonLaunchesTarget; every other test runs in the smaller arena.
     */
    private static final String ARENA_LARGE = "stonegolem:arena_large";

    /**
     * MAX_TICKS is read from the shared class, so changing it there changes the timeout for every
     * Fabric test at once.
     */
    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void spawnsDormant(GameTestHelper helper) {
        StoneGolemGameTests.spawnsDormant(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void wakesWhenAttacked(GameTestHelper helper) {
        StoneGolemGameTests.wakesWhenAttacked(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void wakesWhenStoneMinedNearby(GameTestHelper helper) {
        StoneGolemGameTests.wakesWhenStoneMinedNearby(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void pickaxeBeatsSword(GameTestHelper helper) {
        StoneGolemGameTests.pickaxeBeatsSword(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void projectilesAreWeak(GameTestHelper helper) {
        StoneGolemGameTests.projectilesAreWeak(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void stompHitsAndStartsCooldown(GameTestHelper helper) {
        StoneGolemGameTests.stompHitsAndStartsCooldown(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void lootTableDropsCobblestone(GameTestHelper helper) {
        StoneGolemGameTests.lootTableDropsCobblestone(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void biomeSpawnListsContainGolem(GameTestHelper helper) {
        StoneGolemGameTests.biomeSpawnListsContainGolem(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void spawnRulesRequireStoneAndCave(GameTestHelper helper) {
        StoneGolemGameTests.spawnRulesRequireStoneAndCave(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void slamHitsAtImpact(GameTestHelper helper) {
        StoneGolemGameTests.slamHitsAtImpact(helper);
    }

    /**
     * This is the only test that loads the large arena and sets skyAccess to true, so the
     * framework leaves the test area open to the sky instead of capping it.
     */
    @GameTest(structure = ARENA_LARGE, maxTicks = StoneGolemGameTests.MAX_TICKS, skyAccess = true)
    public void rockSummonLaunchesTarget(GameTestHelper helper) {
        StoneGolemGameTests.rockSummonLaunchesTarget(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void buildGolemByPlacingHead(GameTestHelper helper) {
        StoneGolemGameTests.buildGolemByPlacingHead(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void wrongShapeBuildsNothing(GameTestHelper helper) {
        StoneGolemGameTests.wrongShapeBuildsNothing(helper);
    }

    @GameTest(structure = ARENA, maxTicks = StoneGolemGameTests.MAX_TICKS)
    public void builtGolemGuardsPlayers(GameTestHelper helper) {
        StoneGolemGameTests.builtGolemGuardsPlayers(helper);
    }
}
