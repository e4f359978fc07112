// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Vector3fc;

/** Plain stand-in for Minecraft's model part: boxes, named children and a pose that animations move. */
public final class ModelPart {

    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        this.resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = this.children.get(name);
        if (child == null) {
            throw new IllegalArgumentException("No child with name: " + name);
        }
        return child;
    }

    /** Host: the part of that name anywhere below this one, or null. */
    public ModelPart findDescendant(String name) {
        ModelPart found = this.children.get(name);
        for (ModelPart child : this.children.values()) {
            if (found == null) {
                found = child.findDescendant(name);
            }
        }
        return found;
    }

    public void resetPose() {
        PartPose pose = this.initialPose;
        this.x = pose.x();
        this.y = pose.y();
        this.z = pose.z();
        this.xRot = pose.xRot();
        this.yRot = pose.yRot();
        this.zRot = pose.zRot();
        this.xScale = 1.0F;
        this.yScale = 1.0F;
        this.zScale = 1.0F;
    }

    /** This part and every part below it. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> all = new ArrayList<>(List.of(this));
        this.children.values().forEach(child -> all.addAll(child.getAllParts()));
        return all;
    }

    public void offsetPos(Vector3fc offset) {
        this.x += offset.x();
        this.y += offset.y();
        this.z += offset.z();
    }

    public void offsetRotation(Vector3fc offset) {
        this.xRot += offset.x();
        this.yRot += offset.y();
        this.zRot += offset.z();
    }

    public void offsetScale(Vector3fc offset) {
        this.xScale += offset.x();
        this.yScale += offset.y();
        this.zScale += offset.z();
    }

    /** A box: texture offset, mirror flag, corner and size in model units. */
    public record Cube(int u, int v, boolean mirror, float x, float y, float z, float width, float height, float depth) {
    }
}
