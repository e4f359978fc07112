// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client;

import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.world.entity.player.ChatVisiblity;

/** Plain stand-in for Minecraft's client options. */
public class Options {

    public final KeyMapping keyUse = new KeyMapping();
    public TutorialSteps tutorialStep = TutorialSteps.NONE;
    private final OptionInstance<ChatVisiblity> chatVisibility = new OptionInstance<>();

    public OptionInstance<ChatVisiblity> chatVisibility() {
        return this.chatVisibility;
    }
}
