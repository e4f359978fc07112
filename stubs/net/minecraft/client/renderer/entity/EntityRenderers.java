// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Plain stand-in for Minecraft's entity renderer table; also holds the model layer table both loaders fill. */
public final class EntityRenderers {

    /** Host: model layers registered through either loader. */
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host: builds every registered renderer; a renderer whose layer is missing fails. */
    public static Map<EntityType<?>, EntityRenderer<?, ?>> bakeAll() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }

    private EntityRenderers() {
    }
}
