package eu.selnovan.stonegolem.client;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Render snapshot for a rising rock: its facing, scale and emergence progress.
 */
public class RisingRockRenderState extends EntityRenderState {

    public float yRot;
    public float scale = 1.0F;
    /**
     * Interpolated per frame. At 0 no model is drawn; at 1 the rock is fully above ground.
     */
    public float emergence;
}
