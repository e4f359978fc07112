// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

/** Plain stand-in for Minecraft's mesh definition: an empty root part. */
public final class MeshDefinition {

    private final PartDefinition root = new PartDefinition(List.of(), PartPose.offset(0.0F, 0.0F, 0.0F));

    public PartDefinition getRoot() {
        return this.root;
    }
}
