// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/** Plain stand-in for Fabric's creative tab events. */
public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    private CreativeModeTabEvents() {
    }

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> EventFactory.createArrayBacked(ModifyOutput.class,
                listeners -> output -> {
                    for (ModifyOutput listener : listeners) {
                        listener.modifyOutput(output);
                    }
                }));
    }

    /** Adds entries to a tab's output. */
    public interface ModifyOutput {
        void modifyOutput(CreativeModeTab.Output output);
    }
}
