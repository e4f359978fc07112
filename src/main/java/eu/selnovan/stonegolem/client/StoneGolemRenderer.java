/*
 * Renders the stone golem. The constructor bakes LAYER into a StoneGolemModel. Each frame,
 * extractRenderState copies the golem's state and its six AnimationStates into a render state, and
 * the model's setupAnim reads them. scale then enlarges the whole posed model uniformly.
 */
package eu.selnovan.stonegolem.client;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.entity.StoneGolem;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class StoneGolemRenderer extends MobRenderer<StoneGolem, StoneGolemRenderState, StoneGolemModel> {

    /**
     * Layer key that bakeLayer resolves to the part tree passed to the model.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Constants.id("stone_golem"), "main");
    private static final Identifier TEXTURE = Constants.id("textures/entity/stone_golem/stone_golem.png");
    /** Uniform scale applied to the whole model when rendering. */
    private static final float MODEL_SCALE = 1.6F;

    public StoneGolemRenderer(EntityRendererProvider.Context context) {
        // 1.4F is the shadow radius MobRenderer draws under the golem.
        super(context, new StoneGolemModel(context.bakeLayer(LAYER)), 1.4F);
    }

    @Override
    public Identifier getTextureLocation(StoneGolemRenderState state) {
        return TEXTURE;
    }

    @Override
    public StoneGolemRenderState createRenderState() {
        return new StoneGolemRenderState();
    }

    @Override
    public void extractRenderState(StoneGolem entity, StoneGolemRenderState state, float partialTick) {
        // The superclass fills the shared fields that setupAnim reads, such as yRot, xRot,
        // ageInTicks and the walk position and speed.
        super.extractRenderState(entity, state, partialTick);
        state.golemState = entity.getState();
        // Each state is copied into the render state's own instance, so the model never reads the
        // entity's AnimationStates directly.
        state.dormantAnimationState.copyFrom(entity.dormantAnimationState);
        state.awakenAnimationState.copyFrom(entity.awakenAnimationState);
        state.settleAnimationState.copyFrom(entity.settleAnimationState);
        state.stompAnimationState.copyFrom(entity.stompAnimationState);
        state.attackAnimationState.copyFrom(entity.attackAnimationState);
        state.summonAnimationState.copyFrom(entity.summonAnimationState);
    }

    @Override
    protected void scale(StoneGolemRenderState state, PoseStack poseStack) {
        // Scaling happens before the model is drawn: at 1.6 a 20-unit leg renders as 32 units, two
        // blocks tall.
        poseStack.scale(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
    }
}
