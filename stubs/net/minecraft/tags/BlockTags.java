// Stand-in for the game's BlockTags, at the game's ids.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Keyed by id alone, unlike the game's TagKey, which also holds the registry.
 */
public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.create("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_AXE = TagKey.create("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = TagKey.create("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_HOE = TagKey.create("mineable/hoe");
    public static final TagKey<Block> SWORD_EFFICIENT = TagKey.create("sword_efficient");
    public static final TagKey<Block> NEEDS_STONE_TOOL = TagKey.create("needs_stone_tool");
    public static final TagKey<Block> NEEDS_IRON_TOOL = TagKey.create("needs_iron_tool");
    public static final TagKey<Block> NEEDS_DIAMOND_TOOL = TagKey.create("needs_diamond_tool");
}
