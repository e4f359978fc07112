package eu.selnovan.stonegolem.client.gametest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.StoneGolem;

import java.util.List;

import net.fabricmc.loader.launch.FabricLauncher;
import net.fabricmc.loader.launch.SingleplayerTestContext;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The Fabric start asked for the client: the fabric-client-gametest entrypoints run on the
 * singleplayer stand-in, and the showcase's build scene builds its golem.
 */
@Tag("fabric")
class ClientGameTestRunTest {

    @Test
    void clientGameTestPassesAndTheShowcaseIsOffByDefault() {
        assertEquals(List.of(new GameTestRunner.Result("StoneGolemClientGameTest", true, ""),
                new GameTestRunner.Result("StoneGolemShowcase", true, "")), FabricLauncher.runClientGameTests());
    }

    @Test
    void showcaseBuildSceneBuildsAGuardianOnItsMeadow() {
        // Run alone, this test must load the mod itself.
        FabricLauncher.load(true);
        System.setProperty("stonegolem.showcase", "true");
        System.setProperty("stonegolem.showcase.only", "build");
        SingleplayerTestContext context = new SingleplayerTestContext();
        try {
            assertEquals(new GameTestRunner.Result("StoneGolemShowcase", true, ""),
                    FabricLauncher.runClientGameTest(new StoneGolemShowcase(), context));
        } finally {
            System.clearProperty("stonegolem.showcase");
            System.clearProperty("stonegolem.showcase.only");
        }
        List<StoneGolem> built = context.computeOnServer(server -> server.overworld()
                .getEntities(EntityTypeTest.forClass(StoneGolem.class), StoneGolem::isPlayerCreated));
        assertEquals(1, built.size());
        assertSame(GolemState.ACTIVE, built.getFirst().getState());
        // The build scene takes the first meadow, at the spawn; the golem stands where its body was.
        // In the 68 ticks after the build it may start a stroll, at 0.6 of its 0.17 speed: under 7
        // blocks.
        Vec3 center = new Vec3(0.5D, 64.0D, 0.5D);
        Vec3 at = built.getFirst().position();
        assertTrue(at.distanceToSqr(center) < 8.0D * 8.0D, "built at " + at);
    }
}
