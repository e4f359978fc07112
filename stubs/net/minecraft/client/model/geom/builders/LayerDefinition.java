// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** Plain stand-in for Minecraft's layer definition: a mesh and its texture size. */
public record LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {

    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh, texWidth, texHeight);
    }

    public ModelPart bakeRoot() {
        return this.mesh.getRoot().bake();
    }
}
