/*
 * Runs the mod's HUD overlay end to end against the stub host and checks the draw lines each frame
 * records. Every test builds the stub world from key=value strings through Main.setWorld, posts
 * one frame on the shared game bus and matches recorded lines by substring: item ids, sprite
 * names, quoted text and color codes. The Minecraft singleton and the registries are shared static
 * state, so each frame starts with setWorld, which replaces the player, level, screen and hit
 * result. Cases that the argument strings cannot express change that state after setWorld and
 * before the frame is posted.
 */
package com.example.lookingatmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.IEventBus;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each frame goes through the mod as the launcher loads it, and the lines that it drew are checked. */
public class HudOverlayTest {

    /**
     * Matched as the #AARRGGBB text that the stub GuiGraphics records for a color, so a verdict
     * mark is found by its color alone.
     */
    private static final String CROSS = "#FFDD3333";
    private static final String CHECK = "#FF55DD55";
    /**
     * Counted as the number of heart slots drawn, whether full, half or empty.
     */
    private static final String CONTAINER = "heart/container";

    /**
     * Built once by loadMod with the overlay registered on it, then reused by every frame in every
     * test.
     */
    private static IEventBus gameBus;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        gameBus = Main.loadMod();
    }

    /**
     * Resets the stub world before posting, so nothing set by an earlier test carries over; with
     * no arguments the crosshair is a miss.
     */
    private static List<String> frame(String... world) {
        Main.setWorld(world);
        return Main.frame(gameBus);
    }

    /** A frame with the crosshair on an entity that the test made itself. */
    private static List<String> frameOn(Entity entity) {
        // setWorld runs first because it always overwrites the hit result with a miss; the
        // hand-made entity's hit result replaces that miss afterwards.
        Main.setWorld();
        Minecraft.getInstance().hitResult = new EntityHitResult(entity);
        return Main.frame(gameBus);
    }

    /**
     * A line counts once even if it contains the part several times.
     */
    private static long count(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).count();
    }

    private static void assertDrawn(List<String> lines, String... parts) {
        for (String part : parts) assertTrue(count(lines, part) > 0, part + " missing from " + lines);
    }

    private static void assertTool(String tool, String mark, String... world) {
        List<String> lines = frame(world);
        assertDrawn(lines, "item minecraft:" + tool, mark);
        // The opposite mark must be absent; the message is a Supplier, so the frame is turned into
        // text only when the assertion fails.
        assertEquals(0, count(lines, mark.equals(CROSS) ? CHECK : CROSS), lines::toString);
    }

    @Test
    void blockShowsNameIconToolVerdictAndMod() {
        // Iron ore needs a stone tool and the held wooden pickaxe is tier 0, below the needed 1,
        // so the stone pickaxe is suggested with a cross.
        List<String> lines = frame("block=minecraft:iron_ore", "name=Iron Ore", "hardness=3",
                "tags=mineable/pickaxe,needs_stone_tool", "requiresTool=true", "held=wooden_pickaxe");
        assertDrawn(lines, "fill", "item minecraft:iron_ore", "text \"Iron Ore\"",
                "item minecraft:stone_pickaxe", CROSS, "text \"Minecraft\"");
    }

    @Test
    void entityShowsNamePortraitAndHearts() {
        List<String> lines = frame("entity=minecraft:zombie", "maxHealth=20", "health=13");
        assertDrawn(lines, "text \"Zombie\"", "entity minecraft:zombie");
        // maxHealth 20 gives ten slots; health 13 is 6 × 2 + 1, so six full hearts and one half.
        assertEquals(10, count(lines, CONTAINER));
        assertEquals(6, count(lines, "heart/full"));
        assertEquals(1, count(lines, "heart/half"));
    }

    @Test
    void modRowNamesTheNamespace() {
        assertDrawn(frame("block=minecraft:stone"), "text \"Minecraft\"");
        // The mod.loaded_mod argument registers a mod container, whose given name is expected in
        // place of the namespace.
        assertDrawn(frame("entity=loaded_mod:beast", "mod.loaded_mod=Loaded Mod"), "text \"Loaded Mod\"");
        // With no container for some_mod, the namespace itself is expected, split at underscores
        // and capitalised.
        assertDrawn(frame("block=some_mod:rock"), "text \"Some Mod\"");
    }

    @Test
    void hiddenWhenNothingToShowOrSomethingIsInTheWay() {
        Main.setWorld("block=minecraft:stone");
        // Cleared after setWorld, because setWorld always builds a new player and level.
        Minecraft.getInstance().player = null;
        assertEquals(List.of(), Main.frame(gameBus));
        Main.setWorld("block=minecraft:stone");
        Minecraft.getInstance().level = null;
        assertEquals(List.of(), Main.frame(gameBus));
        assertEquals(List.of(), frame("block=minecraft:stone", "screen=true"));
        assertEquals(List.of(), frame("block=minecraft:stone", "debug=true"));
        // No arguments leave the crosshair on a miss, so there is nothing to show.
        assertEquals(List.of(), frame());
        // An empty block name also hides the whole overlay.
        assertEquals(List.of(), frame("block=minecraft:stone", "name="));
    }

    @Test
    void toolVerdict() {
        // Stone only needs a pickaxe and an iron axe is not one, so the lowest pickaxe, wooden, is
        // suggested with a cross.
        assertTool("wooden_pickaxe", CROSS, "block=minecraft:stone", "tags=mineable/pickaxe", "held=iron_axe");
        // The held stone pickaxe is tier 1, which meets needs_stone_tool, so it earns a check.
        assertTool("stone_pickaxe", CHECK, "block=minecraft:iron_ore", "tags=mineable/pickaxe,needs_stone_tool",
                "requiresTool=true", "held=stone_pickaxe");
        // Without requiresTool, a wooden pickaxe on a needs_iron_tool block still gets a check,
        // while the icon names the iron pickaxe that the tag asks for.
        assertTool("iron_pickaxe", CHECK, "block=minecraft:ore", "tags=mineable/pickaxe,needs_iron_tool",
                "held=wooden_pickaxe");
        // Hardness -1 is expected to show a barrier and a cross even for a netherite pickaxe.
        assertTool("barrier", CROSS, "block=minecraft:bedrock", "hardness=-1", "held=netherite_pickaxe");
        // A block in both the axe and the pickaxe tag is expected to suggest the wooden pickaxe
        // with a cross, even while a wooden axe is held.
        assertTool("wooden_pickaxe", CROSS, "block=minecraft:log", "tags=mineable/axe,mineable/pickaxe",
                "held=wooden_axe");
        // With every needs tag present, the stub ItemStack asks for diamond (3) first, so an iron
        // pickaxe (2) falls short.
        assertTool("diamond_pickaxe", CROSS, "block=minecraft:obsidian", "requiresTool=true",
                "tags=mineable/pickaxe,needs_stone_tool,needs_diamond_tool,needs_iron_tool", "held=iron_pickaxe");

        List<String> untagged = frame("block=minecraft:glass", "held=wooden_pickaxe");
        // With no tool tags, the only item line is the block's own icon and no verdict mark is
        // drawn.
        assertEquals(1, count(untagged, "item "), untagged::toString);
        assertEquals(0, count(untagged, CROSS) + count(untagged, CHECK), untagged::toString);
    }

    @Test
    void blockWithoutItemFormHasNoIcon() {
        Main.setWorld("block=minecraft:fire", "name=Fire");
        Minecraft mc = Minecraft.getInstance();
        // setWorld registers an item for every block, so the item is swapped for air afterwards to
        // model a block with no item form.
        mc.level.getBlockState(((BlockHitResult) mc.hitResult).getBlockPos()).block.item = Items.AIR;
        List<String> lines = Main.frame(gameBus);
        assertDrawn(lines, "text \"Fire\"");
        assertEquals(0, count(lines, "item "), lines::toString);
    }

    @Test
    void hearts() {
        // 19 health is 9.5 hearts, which still takes ten slots, so an odd remainder gets a slot of
        // its own.
        assertEquals(10, count(frame("entity=minecraft:pig", "maxHealth=19"), CONTAINER));

        List<String> twoRows = frame("entity=minecraft:golem", "maxHealth=22").stream()
                .filter(line -> line.contains(CONTAINER)).toList();
        assertEquals(11, twoRows.size());
        // The fourth space-separated field of a sprite line is its x,y position; the first and
        // eleventh slots must have different y, so 22 health wraps onto a second row.
        assertNotEquals(twoRows.get(0).split(" ")[3].split(",")[1], twoRows.get(10).split(" ")[3].split(",")[1]);

        // 12.6 is six full hearts with 0.6 left over, and that remainder is expected to draw no
        // half heart.
        List<String> lowRemainder = frame("entity=minecraft:cow", "maxHealth=20", "health=12.6");
        assertEquals(6, count(lowRemainder, "heart/full"));
        assertEquals(0, count(lowRemainder, "heart/half"));

        // 100 health is expected to fit 20 slots rather than 50, with half health filling 10 of
        // them.
        List<String> proportional = frame("entity=othermod:fire_drake", "maxHealth=100", "health=50");
        assertEquals(20, count(proportional, CONTAINER));
        assertEquals(10, count(proportional, "heart/full"));

        // maxHealth 0, and a plain Entity (setWorld builds one when no maxHealth is given), both
        // draw no hearts.
        assertEquals(0, count(frame("entity=minecraft:husk", "maxHealth=0"), "heart/"));
        assertEquals(0, count(frame("entity=minecraft:boat"), "heart/"));
    }

    /** As another mod's entity offers its species. */
    public record Species(Component getDisplayName, String getName) {}

    /**
     * An entity exposing getPokemon and getSpecies, whose species supplies both a display name and
     * an id; maxHealth is set so that it is drawn as a living entity.
     */
    public static class SpeciesEntity extends LivingEntity {
        private final Species species;

        public SpeciesEntity(EntityType type, Species species) {
            super(type);
            this.species = species;
            maxHealth = 20;
        }

        /**
         * Returns itself, so a call chain through getPokemon reaches this same entity's
         * getSpecies.
         */
        public SpeciesEntity getPokemon() {
            return this;
        }

        public Species getSpecies() {
            return species;
        }
    }

    @Test
    void entityNames() {
        assertDrawn(frame("entity=minecraft:zombie", "name=Fred"), "text \"Fred\"");

        // This frame only makes setWorld register othermod:species_entity; that registered type is
        // then reused for the hand-made entities.
        frame("entity=othermod:species_entity");
        EntityType type = ((EntityHitResult) Minecraft.getInstance().hitResult).getEntity().getType();
        assertDrawn(frameOn(new SpeciesEntity(type, new Species(Component.literal("Fire Drake"), "othermod:x"))),
                "text \"Fire Drake\"");
        // A display name of ??? is expected to give way to the id's path, some_thing becoming Some
        // Thing.
        assertDrawn(frameOn(new SpeciesEntity(type, new Species(Component.literal("???"), "othermod:some_thing"))),
                "text \"Some Thing\"");
        // With both species fields null, the name comes from the type instead.
        assertDrawn(frameOn(new SpeciesEntity(type, new Species(null, null))), "text \"Species Entity\"");

        EntityType unregistered = new EntityType();
        // Set by hand because the stub getDescriptionId would otherwise look up a registry id that
        // this type does not have.
        unregistered.descriptionId = "entity.ns.some_mob";
        assertDrawn(frameOn(new Entity(unregistered)), "text \"Some Mob\"");
    }

    @Test
    void portraits() {
        List<String> player = frame("entity=minecraft:player", "player=true", "name=Alex");
        // A player portrait is the skin's 8x8 face at 8,8 plus the overlay layer at 40,8, each
        // drawn at 16x16.
        assertDrawn(player, "player/wide/steve.png at 178,8 size 16x16 from 8,8 size 8x8",
                "player/wide/steve.png at 178,8 size 16x16 from 40,8 size 8x8");

        Main.setWorld("entity=minecraft:villager", "maxHealth=20");
        Entity villager = ((EntityHitResult) Minecraft.getInstance().hitResult).getEntity();
        villager.setCustomNameVisible(true);
        assertDrawn(Main.frame(gameBus), "entity minecraft:villager");
        // The portrait is drawn while the nametag flag is on, and that flag must still be on after
        // the frame.
        assertTrue(villager.isCustomNameVisible());
    }
}
