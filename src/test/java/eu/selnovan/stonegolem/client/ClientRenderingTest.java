package eu.selnovan.stonegolem.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.selnovan.stonegolem.TestLevels;
import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.RisingRock;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.registry.ModEntities;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * Client side on Fabric: the layers and renderers StoneGolemFabricClient registers bake, the golem's
 * model follows its synced state, the head only turns while awake, and rising rocks sink by their
 * emergence.
 */
@Tag("fabric")
class ClientRenderingTest {

    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    @BeforeEach
    void loadClient() {
        FabricLauncher.load(true);
        this.renderers = EntityRenderers.bakeAll();
    }

    @Test
    void clientLoadBakesBothRenderers() {
        // Constructing StoneGolemRenderer bakes its layer and every clip against the model's parts.
        assertInstanceOf(StoneGolemRenderer.class, this.renderers.get(ModEntities.STONE_GOLEM.get()));
        assertInstanceOf(RisingRockRenderer.class, this.renderers.get(ModEntities.RISING_ROCK.get()));
    }

    @Test
    void clientGolemAnimatesBySyncedState() {
        MinecraftServer server = FabricLauncher.server();
        ServerLevel level = TestLevels.stoneFloor(server, 1);
        StoneGolem golem = TestLevels.spawn(level, ModEntities.STONE_GOLEM.get(), 0, 0);
        ClientLevel client = new ClientLevel();
        StoneGolem copy = client.track(golem);
        try {
            this.tick(server, client, 3);
            assertTrue(copy.dormantAnimationState.isStarted(), "dormant clip runs on the client");

            StoneGolemRenderer renderer = (StoneGolemRenderer) this.renderers.get(ModEntities.STONE_GOLEM.get());
            StoneGolemRenderState state = renderer.createRenderState();
            renderer.extractRenderState(copy, state, 0.0F);
            SubmitNodeCollector collector = new SubmitNodeCollector();
            renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
            ModelPart body = collector.submits.getFirst().model().root().getChild(StoneGolemModel.BODY);
            // Model Y points down and the clip's -20 (up-positive) becomes +20, so lowered means y > 4.
            assertTrue(body.y > 4.0F, "dormant body lowered, y = " + body.y);

            golem.wakeUp();
            this.tick(server, client, 2);
            assertEquals(GolemState.AWAKENING, copy.getState());
            assertTrue(copy.awakenAnimationState.isStarted(), "awaken clip started");
            assertFalse(copy.dormantAnimationState.isStarted(), "dormant clip stopped");
        } finally {
            server.removeLevel(level);
        }
    }

    @Test
    void headTurnsOnlyWhileAwake() {
        StoneGolemModel model = new StoneGolemModel(StoneGolemModel.createBodyLayer().bakeRoot());
        ModelPart head = model.root().getChild(StoneGolemModel.BODY).getChild(StoneGolemModel.HEAD);
        StoneGolemRenderState state = new StoneGolemRenderState();
        state.yRot = 50.0F;
        state.golemState = GolemState.ACTIVE;
        model.setupAnim(state);
        // 50 degrees clamps to the 35-degree limit.
        assertEquals((float) Math.toRadians(35.0), head.yRot, 1.0E-5F);

        // Run on the same model so a turn left over from the awake frame would show.
        state.golemState = GolemState.DORMANT;
        model.setupAnim(state);
        assertEquals(0.0F, head.yRot, 1.0E-6F);
    }

    @Test
    void risingRockSinksByEmergence() {
        RisingRockRenderer renderer = (RisingRockRenderer) this.renderers.get(ModEntities.RISING_ROCK.get());
        ClientLevel client = new ClientLevel();
        RisingRock rock = ModEntities.RISING_ROCK.get().create(client, EntitySpawnReason.MOB_SUMMONED);
        client.addFreshEntity(rock);

        // Age 0 is emergence 0, age 2 half of the 4-tick rise, age 5 fully up.
        assertTrue(this.submitRock(renderer, rock).isEmpty(), "nothing drawn at emergence 0");
        this.tick(null, client, 2);
        List<SubmitNodeCollector.Submit> half = this.submitRock(renderer, rock);
        this.tick(null, client, 3);
        List<SubmitNodeCollector.Submit> full = this.submitRock(renderer, rock);

        assertEquals(1, half.size());
        Vector3f halfAt = half.getFirst().pose().getTranslation(new Vector3f());
        Vector3f fullAt = full.getFirst().pose().getTranslation(new Vector3f());
        // Scale 1: the unemerged half of the 3.5-block rock is below ground.
        assertEquals(-(1.0F - 0.5F) * 3.5F, halfAt.y - fullAt.y, 1.0E-4F);
    }

    private List<SubmitNodeCollector.Submit> submitRock(RisingRockRenderer renderer, RisingRock rock) {
        RisingRockRenderState state = renderer.createRenderState();
        renderer.extractRenderState(rock, state, 0.0F);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector.submits;
    }

    /** Server first, then the client copying what the server left, as a client sees a tick. */
    private void tick(MinecraftServer server, ClientLevel client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            if (server != null) {
                server.tickServer();
            }
            client.tick();
        }
    }
}
