/*
 * Carries the golem-specific data that the renderer copies from the entity for the model to read
 * each frame. golemState starts as DORMANT, so a state not yet filled gives no head tracking and
 * no walk cycle.
 */
package eu.selnovan.stonegolem.client;

import eu.selnovan.stonegolem.entity.GolemState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

/** Render state that copies the entity's golem state and {@link AnimationState}s for the model. */
public class StoneGolemRenderState extends LivingEntityRenderState {
    public GolemState golemState = GolemState.DORMANT;
    /**
     * These are final and filled through copyFrom rather than being replaced.
     */
    public final AnimationState dormantAnimationState = new AnimationState();
    public final AnimationState awakenAnimationState = new AnimationState();
    public final AnimationState settleAnimationState = new AnimationState();
    public final AnimationState stompAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState summonAnimationState = new AnimationState();
}
