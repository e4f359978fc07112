/*
 * Draws a rising rock each frame from a snapshot: extractRenderState copies the entity's yaw,
 * scale and partial-tick emergence into a RisingRockRenderState, and submit positions and draws
 * the baked model from that state alone. While emergence is above zero, the model is lowered by
 * the part of its scaled base height that has not emerged, turned to the entity's yaw, flipped
 * into model space and submitted with the rock texture. The base renderer's submit runs in every
 * case.
 */
package eu.selnovan.stonegolem.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.entity.RisingRock;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/**
 * Renders a {@link RisingRock} with {@link RisingRockModel}, scaled by the rock's own
 * scale and sunk into the ground until it has fully emerged.
 */
public class RisingRockRenderer extends EntityRenderer<RisingRock, RisingRockRenderState> {

    /**
     * Must match the layer registered for RisingRockModel on the client, since the constructor
     * bakes this layer.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Constants.id("rising_rock"), "main");
    private static final Identifier TEXTURE = Constants.id("textures/entity/rising_rock.png");

    /** Base scale applied to the model. */
    private static final float MODEL_SCALE = 1.5F;

    private final RisingRockModel model;

    public RisingRockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new RisingRockModel(context.bakeLayer(LAYER));
    }

    @Override
    public void submit(RisingRockRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // At emergence zero or below, no model is drawn, but the base submit below still runs.
        if (state.emergence > 0.0F) {
            poseStack.pushPose();
            // Sink the rock below ground by the part that has not emerged yet.
            float sunkDepth = RisingRock.BASE_HEIGHT * state.scale;
            // For example, emergence 0.25 at scale 2 lowers the model by 0.75 × 2 × BASE_HEIGHT;
            // at emergence 1 the offset is zero.
            poseStack.translate(0.0F, -(1.0F - state.emergence) * sunkDepth, 0.0F);
            poseStack.rotateDegrees(Axis.YP, 180.0F - state.yRot);
            float scale = MODEL_SCALE * state.scale;
            // Flip into model space (Y down).
            poseStack.scale(-scale, -scale, scale);
            poseStack.translate(0.0F, -1.501F, 0.0F);
            collector.submitModel(this.model, state, poseStack, TEXTURE,
                    state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
            // Pops the pose pushed above so these transforms do not carry into later draws.
            poseStack.popPose();
        }
        super.submit(state, poseStack, collector, camera);
    }

    @Override
    public RisingRockRenderState createRenderState() {
        return new RisingRockRenderState();
    }

    @Override
    public void extractRenderState(RisingRock entity, RisingRockRenderState state, float partial) {
        super.extractRenderState(entity, state, partial);
        state.yRot = entity.getYRot();
        state.scale = entity.getScale();
        // Takes the partial tick, so the value can change between ticks and not only once per
        // tick.
        state.emergence = entity.getEmergence(partial);
    }
}
