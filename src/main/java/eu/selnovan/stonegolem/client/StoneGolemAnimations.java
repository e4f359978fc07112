/*
 * Defines the golem's keyframed clips as static AnimationDefinitions built once at class load: a
 * looping walk cycle, a looping held dormant pose, waking and settling transitions, and three
 * one-shot arm-swing clips. Each clip is assembled from small helpers. key and hold make
 * Catmull-Rom keyframes from raw numbers, and rotation or position wrap them in a channel after
 * converting every vector: degrees to radians for rotation, and through posVec for position.
 * AWAKEN starts from the stored dormant values that DORMANT holds, and SETTLE ends on them, so the
 * transitions meet the dormant loop exactly.
 */
package eu.selnovan.stonegolem.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

import org.joml.Vector3f;

/**
 * The Stone Golem's animation clips. Rotations are given in degrees, positions in model
 * units; all keyframes use Catmull-Rom interpolation.
 */
public final class StoneGolemAnimations {

    /**
     * The dormant pose is stored once and shared by DORMANT, the opening keys of AWAKEN and the
     * closing keys of SETTLE, so editing a value here moves all three together. These arrays must
     * stay declared above the clips, because static fields initialize in textual order and a clip
     * built before them would read null.
     */
    private static final float[] DORMANT_BODY_POS = {0.0F, -20.0F, 0.0F};
    /**
     * While dormant, the body is tipped 25 degrees on x. AWAKEN holds this only at time 0 and
     * leans to 15 by 0.15 s; SETTLE passes 20 at 0.6 s and ends here at 1.0 s.
     */
    private static final float[] DORMANT_BODY_ROT = {25.0F, 0.0F, 0.0F};
    /**
     * AWAKEN keeps this head offset until 0.5 s and reaches zero at 1.0 s.
     */
    private static final float[] DORMANT_HEAD_POS = {0.0F, -2.0F, 2.0F};
    /**
     * AWAKEN holds this head tilt until 0.6 s, dips to -10 at 1.05 s and settles to 0 at 1.25 s.
     */
    private static final float[] DORMANT_HEAD_ROT = {35.0F, 0.0F, 0.0F};
    /**
     * The two arms mirror each other, with the same x tilt and opposite z, so the dormant pose is
     * symmetric.
     */
    private static final float[] DORMANT_RIGHT_ARM_ROT = {-20.0F, 0.0F, -6.0F};
    private static final float[] DORMANT_LEFT_ARM_ROT = {-20.0F, 0.0F, 6.0F};

    /** Looping walk cycle: legs and arms swing in opposition, the body sways. */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.5F)
            .looping()
            .addAnimation("right_leg", rotation(
                    key(0.0F, 22.5F, 0.0F, 0.0F),
                    key(0.75F, -22.5F, 0.0F, 0.0F),
                    key(1.5F, 22.5F, 0.0F, 0.0F)))
            .addAnimation("left_leg", rotation(
                    key(0.0F, -22.5F, 0.0F, 0.0F),
                    key(0.75F, 22.5F, 0.0F, 0.0F),
                    key(1.5F, -22.5F, 0.0F, 0.0F)))
            .addAnimation("right_arm", rotation(
                    key(0.0F, -17.5F, 0.0F, 0.0F),
                    key(0.75F, 17.5F, 0.0F, 0.0F),
                    key(1.5F, -17.5F, 0.0F, 0.0F)))
            .addAnimation("left_arm", rotation(
                    key(0.0F, 17.5F, 0.0F, 0.0F),
                    key(0.75F, -17.5F, 0.0F, 0.0F),
                    key(1.5F, 17.5F, 0.0F, 0.0F)))
            // 3° body sway
            .addAnimation("body", rotation(
                    key(0.0F, 0.0F, 0.0F, 3.0F),
                    key(0.75F, 0.0F, 0.0F, -3.0F),
                    key(1.5F, 0.0F, 0.0F, 3.0F)))
            .build();

    /** The dormant pose, held for the whole loop. */
    public static final AnimationDefinition DORMANT = AnimationDefinition.Builder.withLength(1.0F)
            .looping()
            .addAnimation("body", position(
                    hold(DORMANT_BODY_POS, 0.0F), hold(DORMANT_BODY_POS, 1.0F)))
            .addAnimation("body", rotation(
                    hold(DORMANT_BODY_ROT, 0.0F), hold(DORMANT_BODY_ROT, 1.0F)))
            .addAnimation("head", position(
                    hold(DORMANT_HEAD_POS, 0.0F), hold(DORMANT_HEAD_POS, 1.0F)))
            .addAnimation("head", rotation(
                    hold(DORMANT_HEAD_ROT, 0.0F), hold(DORMANT_HEAD_ROT, 1.0F)))
            .addAnimation("right_arm", rotation(
                    hold(DORMANT_RIGHT_ARM_ROT, 0.0F), hold(DORMANT_RIGHT_ARM_ROT, 1.0F)))
            .addAnimation("left_arm", rotation(
                    hold(DORMANT_LEFT_ARM_ROT, 0.0F), hold(DORMANT_LEFT_ARM_ROT, 1.0F)))
            .build();

    /** Waking up: from the dormant pose to the neutral pose. */
    public static final AnimationDefinition AWAKEN = AnimationDefinition.Builder.withLength(1.25F)
            .addAnimation("body", position(
                    hold(DORMANT_BODY_POS, 0.0F), hold(DORMANT_BODY_POS, 0.4F),
                    key(0.8F, 0.0F, -7.0F, 0.0F), key(1.05F, 0.0F, 1.5F, 0.0F),
                    key(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", rotation(
                    hold(DORMANT_BODY_ROT, 0.0F),
                    key(0.15F, 15.0F, 0.0F, 3.0F),
                    key(0.3F, 15.0F, 0.0F, -3.0F),
                    key(0.4F, 15.0F, 0.0F, 0.0F),
                    key(1.05F, -5.0F, 0.0F, 0.0F),
                    key(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", position(
                    hold(DORMANT_HEAD_POS, 0.0F), hold(DORMANT_HEAD_POS, 0.5F),
                    key(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", rotation(
                    hold(DORMANT_HEAD_ROT, 0.0F), hold(DORMANT_HEAD_ROT, 0.6F),
                    key(1.05F, -10.0F, 0.0F, 0.0F),
                    key(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_arm", rotation(
                    hold(DORMANT_RIGHT_ARM_ROT, 0.0F), hold(DORMANT_RIGHT_ARM_ROT, 0.4F),
                    key(1.0F, -20.0F, 0.0F, 25.0F),
                    key(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", rotation(
                    hold(DORMANT_LEFT_ARM_ROT, 0.0F), hold(DORMANT_LEFT_ARM_ROT, 0.4F),
                    key(1.0F, -20.0F, 0.0F, -25.0F),
                    key(1.25F, 0.0F, 0.0F, 0.0F)))
            .build();

    /** Settling down: from the neutral pose to the dormant pose. */
    public static final AnimationDefinition SETTLE = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("body", position(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, 0.0F, -12.0F, 0.0F),
                    hold(DORMANT_BODY_POS, 1.0F)))
            .addAnimation("body", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, 20.0F, 0.0F, 0.0F),
                    hold(DORMANT_BODY_ROT, 1.0F)))
            .addAnimation("head", position(
                    key(0.0F, 0.0F, 0.0F, 0.0F), hold(DORMANT_HEAD_POS, 1.0F)))
            .addAnimation("head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), hold(DORMANT_HEAD_ROT, 1.0F)))
            .addAnimation("right_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), hold(DORMANT_RIGHT_ARM_ROT, 1.0F)))
            .addAnimation("left_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), hold(DORMANT_LEFT_ARM_ROT, 1.0F)))
            .build();

    /** Both arms raised overhead, then brought down with the body bending forward. */
    public static final AnimationDefinition STOMP = AnimationDefinition.Builder.withLength(1.05F)
            .addAnimation("right_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -165.0F, 0.0F, -10.0F),
                    key(0.75F, -20.0F, 0.0F, 0.0F), key(0.85F, -20.0F, 0.0F, 0.0F),
                    key(1.05F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -165.0F, 0.0F, 10.0F),
                    key(0.75F, -20.0F, 0.0F, 0.0F), key(0.85F, -20.0F, 0.0F, 0.0F),
                    key(1.05F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -12.5F, 0.0F, 0.0F),
                    key(0.75F, 25.0F, 0.0F, 0.0F), key(0.85F, 25.0F, 0.0F, 0.0F),
                    key(1.05F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", position(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, 0.0F, 2.0F, 0.0F),
                    key(0.75F, 0.0F, -3.0F, 0.0F), key(0.85F, 0.0F, -3.0F, 0.0F),
                    key(1.05F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -15.0F, 0.0F, 0.0F),
                    key(0.75F, 10.0F, 0.0F, 0.0F), key(1.05F, 0.0F, 0.0F, 0.0F)))
            .build();

    /** A quicker two-armed overhead slam. */
    public static final AnimationDefinition SLAM = AnimationDefinition.Builder.withLength(0.8F)
            .addAnimation("right_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.25F, -170.0F, 0.0F, -10.0F),
                    key(0.4F, -45.0F, 0.0F, 5.0F), key(0.55F, -45.0F, 0.0F, 5.0F),
                    key(0.8F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.25F, -170.0F, 0.0F, 10.0F),
                    key(0.4F, -45.0F, 0.0F, -5.0F), key(0.55F, -45.0F, 0.0F, -5.0F),
                    key(0.8F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.25F, -10.0F, 0.0F, 0.0F),
                    key(0.4F, 30.0F, 0.0F, 0.0F), key(0.55F, 30.0F, 0.0F, 0.0F),
                    key(0.8F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", position(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.25F, 0.0F, 1.0F, 0.0F),
                    key(0.4F, 0.0F, -2.0F, 0.0F), key(0.55F, 0.0F, -2.0F, 0.0F),
                    key(0.8F, 0.0F, 0.0F, 0.0F)))
            .build();

    /** The right arm is raised and swung down while the body twists. */
    public static final AnimationDefinition SUMMON = AnimationDefinition.Builder.withLength(1.3F)
            .addAnimation("right_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -175.0F, 0.0F, -15.0F),
                    key(0.75F, -170.0F, 0.0F, -20.0F), key(0.9F, -60.0F, 0.0F, 10.0F),
                    key(1.05F, -60.0F, 0.0F, 10.0F), key(1.3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, 10.0F, 0.0F, -15.0F),
                    key(0.9F, 15.0F, 0.0F, -20.0F), key(1.3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -7.5F, -10.0F, 0.0F),
                    key(0.9F, 15.0F, 10.0F, 0.0F), key(1.05F, 15.0F, 10.0F, 0.0F),
                    key(1.3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", rotation(
                    key(0.0F, 0.0F, 0.0F, 0.0F), key(0.6F, -15.0F, 0.0F, 0.0F),
                    key(0.9F, 15.0F, 0.0F, 0.0F), key(1.3F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * Values are written in degrees and converted by toDegrees before the channel stores them.
     */
    private static AnimationChannel rotation(Keyframe... keyframes) {
        // The ROTATION target applies the vectors as part rotations, which is why they are
        // converted first.
        return new AnimationChannel(AnimationChannel.Targets.ROTATION,
                toDegrees(keyframes));
    }

    /**
     * Builds a position channel from model-unit values passed through toPosition.
     */
    private static AnimationChannel position(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.POSITION,
                toPosition(keyframes));
    }

    /**
     * Every keyframe in this class comes through here, so all of them use Catmull-Rom. Where
     * consecutive keys share a value, as in DORMANT's pairs of holds, the part stays fixed between
     * them.
     */
    private static Keyframe key(float time, float x, float y, float z) {
        // A fresh Vector3f is made per call, so no two keyframes share a vector.
        return new Keyframe(time, new Vector3f(x, y, z), AnimationChannel.Interpolations.CATMULLROM);
    }

    /** A keyframe at the given time holding a stored pose value. */
    private static Keyframe hold(float[] value, float time) {
        // Reads only the first three entries as x, y and z. The values are copied into a new
        // vector, so the keyframe does not share the array.
        return key(time, value[0], value[1], value[2]);
    }

    /**
     * Returns a new array of the same length and order. Each timestamp and interpolation is kept,
     * and only the vector changes.
     */
    private static Keyframe[] toDegrees(Keyframe[] raw) {
        Keyframe[] result = new Keyframe[raw.length];
        for (int i = 0; i < raw.length; i++) {
            Keyframe k = raw[i];
            // degreeVec turns degrees into radians; for example, 22.5 becomes about 0.393 and -165
            // about -2.880. Keys from key() carry one target vector, so reading postTarget gives
            // the value that was passed in.
            result[i] = new Keyframe(k.timestamp(),
                    KeyframeAnimations.degreeVec(k.postTarget().x(), k.postTarget().y(), k.postTarget().z()),
                    k.interpolation());
        }
        return result;
    }

    /**
     * The same rebuild as toDegrees, but for position vectors.
     */
    private static Keyframe[] toPosition(Keyframe[] raw) {
        Keyframe[] result = new Keyframe[raw.length];
        for (int i = 0; i < raw.length; i++) {
            Keyframe k = raw[i];
            // posVec negates y, so the dormant body offset of -20 on y is stored as 20, while x
            // and z pass through unchanged.
            result[i] = new Keyframe(k.timestamp(),
                    KeyframeAnimations.posVec(k.postTarget().x(), k.postTarget().y(), k.postTarget().z()),
                    k.interpolation());
        }
        return result;
    }

    /**
     * Private, because the class only holds static clips and helpers.
     */
    private StoneGolemAnimations() {
    }
}
