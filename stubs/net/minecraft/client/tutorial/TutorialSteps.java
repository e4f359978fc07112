package net.minecraft.client.tutorial;

/** Plain stand-in for Minecraft's tutorial steps. */
public enum TutorialSteps {
    NONE
}
