// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.entity;

/** Plain stand-in for Minecraft's entity class filter. */
public interface EntityTypeTest<B, T extends B> {
    T tryCast(B entity);

    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) {
        return entity -> type.isInstance(entity) ? type.cast(entity) : null;
    }
}
