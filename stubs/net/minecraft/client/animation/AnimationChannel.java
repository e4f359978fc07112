// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;
import org.joml.Vector3fc;

/** Plain stand-in for Minecraft's animation channel: keyframes for one property of a part. */
public record AnimationChannel(Target target, Keyframe... keyframes) {

    /** Adds a sampled value to a part. */
    @FunctionalInterface
    public interface Target {
        void apply(ModelPart part, Vector3fc value);
    }

    /** Writes into dest the value at alpha (0..1) between keyframes from and to. */
    @FunctionalInterface
    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to);
    }

    /** Plain stand-in for the channel targets. */
    public static final class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
        public static final Target SCALE = ModelPart::offsetScale;

        private Targets() {
        }
    }

    /** Plain stand-in for the interpolations. */
    public static final class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, keys, from, to) ->
                dest.set(keys[from].postTarget()).lerp(keys[to].preTarget(), alpha);
        /** Catmull-Rom spline through the neighbouring keys (ends repeat). */
        public static final Interpolation CATMULLROM = (dest, a, keys, from, to) -> {
            Vector3fc p0 = keys[Math.max(0, from - 1)].postTarget();
            Vector3fc p1 = keys[from].postTarget();
            Vector3fc p2 = keys[to].preTarget();
            Vector3fc p3 = keys[Math.min(keys.length - 1, to + 1)].preTarget();
            for (int i = 0; i < 3; i++) {
                float b = p0.get(i);
                float c = p1.get(i);
                float d = p2.get(i);
                float e = p3.get(i);
                dest.setComponent(i, 0.5F * (2.0F * c + (d - b) * a + (2.0F * b - 5.0F * c + 4.0F * d - e) * a * a
                        + (3.0F * c - b - 3.0F * d + e) * a * a * a));
            }
            return dest;
        };

        private Interpolations() {
        }
    }
}
