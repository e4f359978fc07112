// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom;

/** Plain stand-in for Minecraft's part pose: a pivot offset and a rotation in radians. */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {

    public static PartPose offset(float x, float y, float z) {
        return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
    }
}
