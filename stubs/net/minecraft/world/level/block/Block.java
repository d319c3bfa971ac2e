// Stand-in for the game's Block: its name and its item form.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Block {
    /** A translated name; null leaves the untranslated key. */
    public Component name;
    public Item item = Items.AIR;

    public Component getName() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // Untranslated literal here; the game returns a translatable name.
        return name != null ? name : Component.literal("block." + id.getNamespace() + "." + id.getPath());
    }

    public Item asItem() {
        return item;
    }
}
