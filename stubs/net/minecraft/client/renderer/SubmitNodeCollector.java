// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;

/** Plain stand-in for Minecraft's submit collector: it records what would be drawn. */
public class SubmitNodeCollector {

    /** Host: every submitted model, in order. */
    public final List<Submit> submits = new ArrayList<>();

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture,
            int lightCoords, int overlay, int outlineColor) {
        this.submits.add(new Submit(model, new Matrix4f(poseStack.last().pose()), texture));
    }

    /** A submitted model with a copy of the pose it was submitted at. */
    public record Submit(Model<?> model, Matrix4f pose, Identifier texture) {
    }
}
