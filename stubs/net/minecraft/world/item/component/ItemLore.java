// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Plain stand-in for Minecraft's item lore component. */
public record ItemLore(List<Component> lines) {
}
