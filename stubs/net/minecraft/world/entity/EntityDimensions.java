// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's entity size. */
public record EntityDimensions(float width, float height, float eyeHeight) {
    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, height * 0.85F);
    }

    public EntityDimensions withEyeHeight(float eyeHeight) {
        return new EntityDimensions(this.width, this.height, eyeHeight);
    }
}
