/*
 * Defines the stone golem's part tree and poses it each frame from a StoneGolemRenderState.
 * createBodyLayer builds the mesh, which the renderer bakes into the ModelPart given to the
 * constructor. The constructor finds the head and bakes seven keyframe clips against that root.
 * setupAnim aims the head and runs the walk cycle only while the golem is awake, then applies the
 * six clips driven by AnimationStates in a fixed order.
 */
package eu.selnovan.stonegolem.client;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Stone golem model: a body carrying the head and both arms, plus two legs on the root. The head
 * only turns toward the look direction once the golem is awake; all other motion comes from the
 * baked keyframe clips.
 */
public class StoneGolemModel extends EntityModel<StoneGolemRenderState> {

    /**
     * Part names are used both when building the mesh and when the constructor looks the head up,
     * so a rename has to happen in both places at once.
     */
    public static final String BODY = "body";
    public static final String HEAD = "head";
    public static final String LEFT_ARM = "left_arm";
    public static final String RIGHT_ARM = "right_arm";
    public static final String LEFT_LEG = "left_leg";
    public static final String RIGHT_LEG = "right_leg";

    /**
     * Limits are in degrees; setupAnim clamps the look angles to them before converting to
     * radians.
     */
    private static final float MAX_HEAD_YAW = 35.0F;
    private static final float MAX_HEAD_PITCH = 25.0F;

    private final ModelPart head;

    private final KeyframeAnimation walkAnimation;
    private final KeyframeAnimation dormantAnimation;
    private final KeyframeAnimation awakenAnimation;
    private final KeyframeAnimation settleAnimation;
    private final KeyframeAnimation stompAnimation;
    private final KeyframeAnimation slamAnimation;
    private final KeyframeAnimation summonAnimation;

    public StoneGolemModel(ModelPart root) {
        super(root);
        // The head is a child of the body, not of the root, so the lookup goes through BODY and
        // any head turn is relative to the body's current pose.
        head = root.getChild(BODY).getChild(HEAD);

        walkAnimation = StoneGolemAnimations.WALK.bake(root);
        dormantAnimation = StoneGolemAnimations.DORMANT.bake(root);
        awakenAnimation = StoneGolemAnimations.AWAKEN.bake(root);
        settleAnimation = StoneGolemAnimations.SETTLE.bake(root);
        stompAnimation = StoneGolemAnimations.STOMP.bake(root);
        slamAnimation = StoneGolemAnimations.SLAM.bake(root);
        summonAnimation = StoneGolemAnimations.SUMMON.bake(root);
    }

    /** Builds the mesh on a 128x128 texture. */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The body pivots at y 4 and its boxes extend upward to y -24 (4 - 28), so the torso rests
        // on the same height where the legs hang from.
        PartDefinition body = root.addOrReplaceChild(BODY, CubeListBuilder.create()
                .texOffs(0, 0).addBox(-10.0F, -28.0F, -5.5F, 20.0F, 28.0F, 11.0F)
                .texOffs(64, 20).addBox(-6.0F, -30.0F, -2.0F, 12.0F, 2.0F, 6.0F),
                PartPose.offset(0.0F, 4.0F, 0.0F));

        // The offset is relative to the body, which puts the head pivot at y -22, just below the
        // torso top at -24; the second box reaches one unit further forward (z -8) than the first.
        body.addOrReplaceChild(HEAD, CubeListBuilder.create()
                .texOffs(64, 0).addBox(-4.5F, -7.0F, -7.0F, 9.0F, 8.0F, 8.0F)
                .texOffs(64, 16).addBox(-4.5F, -5.0F, -8.0F, 9.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, -26.0F, -5.0F));

        // The right arm's box spans x -3.5 to 2.5 around a pivot at -12.5, so it covers -16 to -10
        // and meets the torso's edge at x -10.
        body.addOrReplaceChild(RIGHT_ARM, CubeListBuilder.create()
                .texOffs(0, 40).addBox(-3.5F, -2.0F, -3.0F, 6.0F, 40.0F, 6.0F),
                PartPose.offset(-12.5F, -25.0F, 0.0F));

        // mirror() reuses the right arm's texture region flipped; the box starts at -2.5 rather
        // than -3.5, so from the pivot at 12.5 it spans 10 to 16 and meets the torso's other edge.
        body.addOrReplaceChild(LEFT_ARM, CubeListBuilder.create()
                .texOffs(0, 40).mirror().addBox(-2.5F, -2.0F, -3.0F, 6.0F, 40.0F, 6.0F),
                PartPose.offset(12.5F, -25.0F, 0.0F));

        // Legs hang from the root rather than the body, so clips that move the body do not carry
        // them; each spans y 4 to 24 and, for the right leg, x -9 to -2.
        root.addOrReplaceChild(RIGHT_LEG, CubeListBuilder.create()
                .texOffs(24, 40).addBox(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F),
                PartPose.offset(-5.5F, 4.0F, 0.0F));

        root.addOrReplaceChild(LEFT_LEG, CubeListBuilder.create()
                .texOffs(24, 40).mirror().addBox(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F),
                PartPose.offset(5.5F, 4.0F, 0.0F));

        // Texture size 128x128 is used to map the texOffs coordinates above.
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void setupAnim(StoneGolemRenderState state) {
        // The superclass call restores the default pose first, so the rotations and clips below do
        // not build up from frame to frame.
        super.setupAnim(state);

        if (state.golemState.isAwake()) {
            // Yaw and pitch are clamped in degrees, then converted: a look yaw of 50 becomes 35,
            // about 0.611 radians.
            head.yRot = Mth.clamp(state.yRot, -MAX_HEAD_YAW, MAX_HEAD_YAW) * Mth.DEG_TO_RAD;
            head.xRot = Mth.clamp(state.xRot, -MAX_HEAD_PITCH, MAX_HEAD_PITCH) * Mth.DEG_TO_RAD;
            walkAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 2.3F, 2.5F);
        }

        // A clip contributes only while its AnimationState is started, so applying all six each
        // frame leaves stopped ones without effect.
        dormantAnimation.apply(state.dormantAnimationState, state.ageInTicks);
        awakenAnimation.apply(state.awakenAnimationState, state.ageInTicks);
        settleAnimation.apply(state.settleAnimationState, state.ageInTicks);
        stompAnimation.apply(state.stompAnimationState, state.ageInTicks);
        slamAnimation.apply(state.attackAnimationState, state.ageInTicks);
        summonAnimation.apply(state.summonAnimationState, state.ageInTicks);
    }
}
