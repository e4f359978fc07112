// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/** Plain stand-in for Minecraft's cube list builder. */
public final class CubeListBuilder {

    final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder mirror() {
        this.mirror = true;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        this.cubes.add(new ModelPart.Cube(this.u, this.v, this.mirror, x, y, z, width, height, depth));
        return this;
    }
}
