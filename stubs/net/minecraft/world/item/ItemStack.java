// Stand-in for the game's ItemStack: one item, and the drop check of its tool.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(TagKey<Item> tag) {
        return item.tags.contains(tag);
    }

    /** True when this tool mines the block's tag at a tier that reaches its needs_*_tool tag. */
    public boolean isCorrectToolForDrops(BlockState state) {
        if (item.mineable == null || !state.is(item.mineable)) return false;
        int needed = state.is(BlockTags.NEEDS_DIAMOND_TOOL) ? 3
                : state.is(BlockTags.NEEDS_IRON_TOOL) ? 2
                : state.is(BlockTags.NEEDS_STONE_TOOL) ? 1 : 0;
        return item.tier >= needed;
    }
}
