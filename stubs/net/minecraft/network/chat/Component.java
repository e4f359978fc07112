// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.network.chat;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

/** Plain stand-in for Minecraft's text component; a key is its own text (no language files). */
public record Component(String text, List<ChatFormatting> styles) {
    public static Component translatable(String key) {
        return new Component(key, List.of());
    }

    public static Component literal(String text) {
        return new Component(text, List.of());
    }

    public Component withStyle(ChatFormatting... formats) {
        return new Component(this.text, Stream.concat(this.styles.stream(), Stream.of(formats)).toList());
    }

    public String getString() {
        return this.text;
    }
}
