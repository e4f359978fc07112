// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderers;

/** Plain stand-in for Fabric's model layer registry: it fills the host's layer table. */
public final class ModelLayerRegistry {

    public static void registerModelLayer(ModelLayerLocation layer, Supplier<LayerDefinition> provider) {
        EntityRenderers.LAYERS.put(layer, provider);
    }

    private ModelLayerRegistry() {
    }
}
