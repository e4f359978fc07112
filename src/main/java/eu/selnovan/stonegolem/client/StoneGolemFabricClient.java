/*
 * Registers, on the client, each entity's model layer together with its renderer, for both the
 * Stone Golem and the rising rock.
 */
package eu.selnovan.stonegolem.client;

import eu.selnovan.stonegolem.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;

/**
 * Fabric client entry point: registers the model layers and entity renderers.
 */
public class StoneGolemFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModelLayerRegistry.registerModelLayer(StoneGolemRenderer.LAYER, StoneGolemModel::createBodyLayer);
        EntityRenderers.register(ModEntities.STONE_GOLEM.get(), StoneGolemRenderer::new);
        // The rising rock renderer's constructor bakes this LAYER, so this layer registration must
        // stay paired with the renderer registration below.
        ModelLayerRegistry.registerModelLayer(RisingRockRenderer.LAYER, RisingRockModel::createBodyLayer);
        EntityRenderers.register(ModEntities.RISING_ROCK.get(), RisingRockRenderer::new);
    }
}
