// Stand-in for the game's TagKey: a tag is known by its id alone.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {

    public static <T> TagKey<T> create(String id) {
        return new TagKey<>(ResourceLocation.parse(id));
    }
}
