// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/** Plain stand-in for Minecraft's entity model. */
public abstract class EntityModel<S extends EntityRenderState> extends Model<S> {

    protected EntityModel(ModelPart root) {
        super(root);
    }
}
