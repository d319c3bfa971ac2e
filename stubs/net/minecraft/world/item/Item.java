// Stand-in for the game's Item: its tags, and for a tool the blocks it mines and its tier.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Item {
    public final Set<TagKey<Item>> tags = new HashSet<>();
    /** The block tag that this tool mines, null for an item that is no tool. */
    public TagKey<Block> mineable;
    /** Wooden and golden 0, stone 1, iron 2, diamond 3, netherite 4. */
    public int tier;
}
