// Plain stand-in for Mojang's host class of this name; see the README.
package com.mojang.math;

import org.joml.Quaternionf;

/** Plain stand-in for Mojang's rotation axis: a rotation about it from an angle. */
@FunctionalInterface
public interface Axis {

    Axis XP = radians -> new Quaternionf().rotationX(radians);
    Axis YP = radians -> new Quaternionf().rotationY(radians);
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return this.rotation((float) Math.toRadians(degrees));
    }
}
