// Stand-in for the game's BlockState: the block, its hardness, its tags and whether it needs a tool to drop.
package net.minecraft.world.level.block.state;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    public final Block block;
    /** Negative for an unbreakable block. */
    public float hardness = 1.5f;
    public boolean requiresTool;
    /**
     * Filled by hand; the game asks the block's registry holder.
     */
    public final Set<TagKey<Block>> tags = new HashSet<>();

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public float getDestroySpeed(ClientLevel level, BlockPos pos) {
        return hardness;
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresTool;
    }

    public boolean is(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
