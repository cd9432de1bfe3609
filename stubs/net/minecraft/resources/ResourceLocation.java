// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A namespaced id such as {@code minecraft:torch}, equal by value. */
public record ResourceLocation(String namespace, String path) {

    private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    /** The id the text names, in {@code minecraft} when no namespace is given; null where it is no valid id. */
    public static ResourceLocation tryParse(String id) {
        Matcher matcher = ID.matcher(id);
        if (!matcher.matches()) {
            return null;
        }
        return new ResourceLocation(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
