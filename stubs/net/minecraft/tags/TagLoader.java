// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.tags;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

/** Plain stand-in for Minecraft's tag loading. */
public final class TagLoader {
    private static final Map<TagKey<?>, Set<Identifier>> CACHE = new HashMap<>();

    private TagLoader() {
    }

    public static synchronized boolean contains(TagKey<?> tag, Identifier id) {
        return entries(tag).contains(id);
    }

    private static Set<Identifier> entries(TagKey<?> tag) {
        Set<Identifier> entries = CACHE.get(tag);
        if (entries != null) {
            return entries;
        }
        entries = new HashSet<>();
        // Cached before reading, so a tag that includes itself ends the recursion.
        CACHE.put(tag, entries);
        String path = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().identifier().getPath()
                + "/" + tag.location().getPath() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                for (var value : JsonParser.parseReader(new InputStreamReader(in))
                        .getAsJsonObject().getAsJsonArray("values")) {
                    // The game also accepts entries written as objects with id and required
                    // fields; getAsString throws on those here.
                    String entry = value.getAsString();
                    if (entry.startsWith("#")) {
                        entries.addAll(entries(new TagKey<>(tag.registry(), Identifier.parse(entry.substring(1)))));
                    } else {
                        entries.add(Identifier.parse(entry));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}
