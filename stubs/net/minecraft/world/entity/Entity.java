// Stand-in for the game's Entity: its type, its name and whether its nametag shows.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    private final EntityType type;
    /** A translated name; null leaves the untranslated key. */
    public Component name;
    private boolean customNameVisible;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Component getDisplayName() {
        return name != null ? name : Component.literal(type.getDescriptionId());
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }
}
