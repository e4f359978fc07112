// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.tutorial;

/** Plain stand-in for Minecraft's tutorial steps. */
public enum TutorialSteps {
    NONE
}
