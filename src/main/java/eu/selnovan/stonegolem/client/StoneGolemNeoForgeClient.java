/*
 * Sets up client rendering for the stone golem and the rising rock. The constructor adds two
 * mod-bus listeners: one binds each model layer key to the static method that builds its mesh, and
 * the other binds each entity type to its renderer constructor.
 */
package eu.selnovan.stonegolem.client;

import eu.selnovan.stonegolem.registry.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * NeoForge client entry point: layer definitions first, renderers after.
 */
@Mod(value = "stonegolem", dist = Dist.CLIENT)
public class StoneGolemNeoForgeClient {

    public StoneGolemNeoForgeClient(IEventBus modBus) {
        modBus.addListener(StoneGolemNeoForgeClient::onRegisterLayers);
        modBus.addListener(StoneGolemNeoForgeClient::onRegisterRenderers);
    }

    private static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(StoneGolemRenderer.LAYER, StoneGolemModel::createBodyLayer);
        event.registerLayerDefinition(RisingRockRenderer.LAYER, RisingRockModel::createBodyLayer);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer is created through its constructor reference only when the game builds
        // renderers, not at registration time.
        event.registerEntityRenderer(ModEntities.STONE_GOLEM.get(), StoneGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.RISING_ROCK.get(), RisingRockRenderer::new);
    }
}
