// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.gametest.framework;

import net.minecraft.resources.Identifier;

/** Plain stand-in for Minecraft's game test settings. */
public record TestData(Identifier structure, int maxTicks, boolean skyAccess) {
}
