// Stand-in for the game's Items: air, the barrier and the tools, each registered under its id.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Items {
    /**
     * Only the items listed here, plus those that the host registers for its blocks, exist; any
     * other id gives null from the stub registry, where the game's item registry falls back to
     * air.
     */
    public static final Item AIR = register("air", new Item());
    public static final Item BARRIER = register("barrier", new Item());
    public static final Item WOODEN_PICKAXE = tool("wooden_pickaxe");
    public static final Item STONE_PICKAXE = tool("stone_pickaxe");
    public static final Item IRON_PICKAXE = tool("iron_pickaxe");
    public static final Item DIAMOND_PICKAXE = tool("diamond_pickaxe");
    public static final Item GOLDEN_PICKAXE = tool("golden_pickaxe");
    public static final Item NETHERITE_PICKAXE = tool("netherite_pickaxe");
    public static final Item WOODEN_AXE = tool("wooden_axe");
    public static final Item STONE_AXE = tool("stone_axe");
    public static final Item IRON_AXE = tool("iron_axe");
    public static final Item DIAMOND_AXE = tool("diamond_axe");
    public static final Item GOLDEN_AXE = tool("golden_axe");
    public static final Item NETHERITE_AXE = tool("netherite_axe");
    public static final Item WOODEN_SHOVEL = tool("wooden_shovel");
    public static final Item STONE_SHOVEL = tool("stone_shovel");
    public static final Item IRON_SHOVEL = tool("iron_shovel");
    public static final Item DIAMOND_SHOVEL = tool("diamond_shovel");
    public static final Item GOLDEN_SHOVEL = tool("golden_shovel");
    public static final Item NETHERITE_SHOVEL = tool("netherite_shovel");
    public static final Item WOODEN_HOE = tool("wooden_hoe");
    public static final Item STONE_HOE = tool("stone_hoe");
    public static final Item IRON_HOE = tool("iron_hoe");
    public static final Item DIAMOND_HOE = tool("diamond_hoe");
    public static final Item GOLDEN_HOE = tool("golden_hoe");
    public static final Item NETHERITE_HOE = tool("netherite_hoe");
    public static final Item WOODEN_SWORD = tool("wooden_sword");
    public static final Item STONE_SWORD = tool("stone_sword");
    public static final Item IRON_SWORD = tool("iron_sword");
    public static final Item DIAMOND_SWORD = tool("diamond_sword");
    public static final Item GOLDEN_SWORD = tool("golden_sword");
    public static final Item NETHERITE_SWORD = tool("netherite_sword");

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(path), item);
    }

    /** "iron_pickaxe" is in the pickaxes tag, mines mineable/pickaxe and has the iron tier. */
    private static Item tool(String path) {
        // Tools here take their mined tag and tier from the text of their id; the game's tools get
        // them from their material.
        String material = path.substring(0, path.indexOf('_'));
        String family = path.substring(path.indexOf('_') + 1);
        Item item = new Item();
        item.tags.add(TagKey.create(family + "s"));
        item.mineable = TagKey.create(family.equals("sword") ? "sword_efficient" : "mineable/" + family);
        // Golden tools mine at the wooden tier, so an unlisted material counts as 0.
        item.tier = Math.max(0, List.of("wooden", "stone", "iron", "diamond", "netherite").indexOf(material));
        return register(path, item);
    }
}
