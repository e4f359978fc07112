// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/** Plain stand-in for Minecraft's model: a part tree posed from a render state. */
public abstract class Model<S> {

    protected final ModelPart root;
    private final List<ModelPart> allParts;

    protected Model(ModelPart root) {
        this.root = root;
        this.allParts = root.getAllParts();
    }

    public final ModelPart root() {
        return this.root;
    }

    /** Puts every part back in its initial pose; subclasses pose from there. */
    public void setupAnim(S state) {
        this.allParts.forEach(ModelPart::resetPose);
    }
}
