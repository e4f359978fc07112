package eu.selnovan.stonegolem.client;

import eu.selnovan.stonegolem.entity.RisingRock;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Rising rock model: one square stone pillar standing on the entity's feet. It has no animation
 * of its own; {@link RisingRockRenderer} sinks and scales it.
 */
public class RisingRockModel extends EntityModel<RisingRockRenderState> {

    public static final String PILLAR = "pillar";

    /**
     * Model units per block once the renderer's 1.5 model scale is applied: 16 units make a block
     * at scale 1, so 16 / 1.5 at scale 1.5.
     */
    private static final float UNITS_PER_BLOCK = 16.0F / 1.5F;
    /** The rock's 3.5-block height, about 37.33 units. */
    private static final float HEIGHT = RisingRock.BASE_HEIGHT * UNITS_PER_BLOCK;
    /** The rock's 1.5-block width, 16 units. */
    private static final float WIDTH = 1.5F * UNITS_PER_BLOCK;

    public RisingRockModel(ModelPart root) {
        super(root);
    }

    /** Builds the pillar on a 64x64 texture. */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The pivot sits at y = 24, which the renderer's -1.501 offset puts on the entity's feet,
        // so the box rises from there (model Y points down).
        root.addOrReplaceChild(PILLAR, CubeListBuilder.create()
                .texOffs(0, 0).addBox(-WIDTH / 2.0F, -HEIGHT, -WIDTH / 2.0F, WIDTH, HEIGHT, WIDTH),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        // The box unwraps to 2 * (16 + 16) = 64 wide and 16 + 37.33 tall, so 64x64 holds it.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
