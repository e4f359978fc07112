// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer.state.level;

/** Plain stand-in for Minecraft's camera render state. */
public class CameraRenderState {
}
