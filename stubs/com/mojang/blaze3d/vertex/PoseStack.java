// Plain stand-in for Mojang's host class of this name; see the README.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

/** Plain stand-in for Mojang's pose stack: a stack of JOML matrices. */
public class PoseStack {

    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    public void pushPose() {
        this.poses.push(new Pose(new Matrix4f(this.last().pose())));
    }

    public void popPose() {
        this.poses.pop();
    }

    public Pose last() {
        return this.poses.peek();
    }

    public void translate(float x, float y, float z) {
        this.last().pose().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        this.last().pose().scale(x, y, z);
    }

    public void rotateDegrees(Axis axis, float degrees) {
        this.last().pose().rotate(axis.rotationDegrees(degrees));
    }

    /** One entry of the stack. */
    public record Pose(Matrix4f pose) {
    }
}
