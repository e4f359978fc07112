// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.network.syncher;

/** Plain stand-in for Minecraft's synced value codecs. */
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() { };

    private EntityDataSerializers() {
    }
}
