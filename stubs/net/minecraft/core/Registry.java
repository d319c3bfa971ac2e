// Stand-in for the game's Registry: ids to objects and back; the host registers what it places.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    /** The id that the object was registered under, null when it wasn't. */
    public ResourceLocation getKey(T value) {
        // The game's defaulted registries give their default id instead.
        return keys.get(value);
    }
}
