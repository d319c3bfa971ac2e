// Stand-in for the game's ItemTags, at the game's ids.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

/**
 * As with BlockTags, keyed by id alone, without the registry.
 */
public class ItemTags {
    public static final TagKey<Item> PICKAXES = TagKey.create("pickaxes");
    public static final TagKey<Item> AXES = TagKey.create("axes");
    public static final TagKey<Item> SHOVELS = TagKey.create("shovels");
    public static final TagKey<Item> HOES = TagKey.create("hoes");
    public static final TagKey<Item> SWORDS = TagKey.create("swords");
}
