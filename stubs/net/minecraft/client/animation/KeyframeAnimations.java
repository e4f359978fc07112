// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** Plain stand-in for Minecraft's keyframe value helpers. */
public final class KeyframeAnimations {

    /** Degrees to radians. */
    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) (Math.PI / 180.0));
    }

    /** Up-positive units to model space, whose Y points down. */
    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    private KeyframeAnimations() {
    }
}
