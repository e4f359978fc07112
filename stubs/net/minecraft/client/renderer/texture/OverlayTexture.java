// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer.texture;

/** Plain stand-in for Minecraft's overlay texture constants. */
public final class OverlayTexture {

    public static final int NO_OVERLAY = 0;

    private OverlayTexture() {
    }
}
