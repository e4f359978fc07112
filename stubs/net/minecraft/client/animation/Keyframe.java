// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.animation;

import org.joml.Vector3fc;

/** Plain stand-in for Minecraft's keyframe: the value reached at a time, and how to get there. */
public record Keyframe(float timestamp, Vector3fc preTarget, Vector3fc postTarget,
        AnimationChannel.Interpolation interpolation) {

    public Keyframe(float timestamp, Vector3fc target, AnimationChannel.Interpolation interpolation) {
        this(timestamp, target, target, interpolation);
    }
}
