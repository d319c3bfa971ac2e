/*
 * Draws a small panel at the top centre of the screen after each GUI render, describing the block
 * or entity under the crosshair. The handler first gathers everything through the private helpers:
 * a name, an optional icon, optional health, a tool hint for blocks and the owning mod's display
 * name. If there is no name it returns before drawing anything. It then measures the rows, fills
 * one background box and draws the icon, name, tool icon with a tick or cross, hearts and a
 * smaller mod-name line, all placed from the same startX and y. The entity portrait is the one
 * helper that changes game state, and it restores the flag it changes.
 */
package com.example.lookingatmod.client;

import java.lang.reflect.Method;

import com.example.lookingatmod.LookingAtMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = LookingAtMod.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class HudOverlay {

    /**
     * ARGB value: the 0x90 alpha makes the background box a translucent black.
     */
    private static final int BG_COLOR = 0x90000000;
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int Y_OFFSET = 8;
    private static final int PADDING_X = 4;
    private static final int PADDING_Y = 2;
    private static final int ICON_SIZE = 16;
    private static final int ICON_GAP = 3;
    private static final int ROW_GAP = 3;
    /**
     * Hearts are 7x7 and, with HEART_GAP at 0, sit edge to edge, so a full row of 10 is 70 pixels
     * wide.
     */
    private static final int HEART_SIZE = 7;
    private static final int HEART_GAP = 0;
    private static final int HEARTS_PER_ROW = 10;
    /**
     * Caps the hearts at two rows of ten. A target that needs more than 20 slots switches to
     * proportional filling in onRenderGui.
     */
    private static final int MAX_HEART_SLOTS = 20;
    private static final ResourceLocation HEART_CONTAINER = ResourceLocation.parse("minecraft:hud/heart/container");
    private static final ResourceLocation HEART_FULL = ResourceLocation.parse("minecraft:hud/heart/full");
    private static final ResourceLocation HEART_HALF = ResourceLocation.parse("minecraft:hud/heart/half");

    /**
     * Lets each target type supply its own icon drawing. The icon is chosen before layout but
     * drawn only after the background box exists.
     */
    @FunctionalInterface
    private interface IconRenderer {
        void render(GuiGraphics guiGraphics, int x, int y);
    }

    /**
     * resolveHealth only builds this with a maxHealth above zero, and the heart maths divides by
     * it.
     */
    private record HealthInfo(float health, float maxHealth) {}

    /**
     * Runs after the vanilla GUI each frame. Each early return leaves the screen untouched, so the
     * panel shows only in normal play with the crosshair on a nameable block or entity.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        // Hides the panel whenever any screen is open, such as an inventory or chat.
        if (mc.screen != null) return;
        if (mc.getDebugOverlay().showDebugScreen()) return;

        HitResult hitResult = mc.hitResult;
        if (hitResult == null || hitResult.getType() == HitResult.Type.MISS) return;

        Component nameComponent = resolveName(mc, hitResult);
        if (nameComponent == null) return;

        String name = nameComponent.getString();
        // A name that renders as an empty string also means no panel, because the box is sized
        // around the name.
        if (name.isEmpty()) return;

        IconRenderer iconRenderer = resolveIconRenderer(mc, hitResult);
        boolean hasIcon = iconRenderer != null;
        HealthInfo health = resolveHealth(hitResult);
        boolean hasHealth = health != null;

        Item toolItem = null;
        Boolean indicator = null;
        // The tool hint is computed for blocks only. A negative destroy speed marks an unbreakable
        // block, which shows its expected tool, or a barrier if no tool applies, with a red cross.
        // A breakable block with no matching mineable tag leaves toolItem null, so no tool icon or
        // indicator is drawn.
        if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            float hardness = state.getDestroySpeed(mc.level, blockHit.getBlockPos());
            if (hardness < 0.0f) {
                Item req = requiredToolItem(state);
                toolItem = req != null ? req : Items.BARRIER;
                indicator = false; // unbreakable — always a red X
            } else {
                Item req = requiredToolItem(state);
                if (req != null) {
                    toolItem = req;
                    ItemStack held = mc.player.getMainHandItem();
                    // The tool family is checked first, so a wrong family gives a cross even on
                    // blocks that drop with anything. Only blocks that require the correct tool
                    // defer to the held stack's own isCorrectToolForDrops. For example, a stone
                    // pickaxe on a block tagged as needing an iron tool passes the family check,
                    // and then that call decides.
                    boolean rightType = isHoldingCorrectTool(mc, req);
                    if (!rightType) {
                        indicator = false;
                    } else if (state.requiresCorrectToolForDrops()) {
                        indicator = held.isCorrectToolForDrops(state);
                    } else {
                        indicator = true; // drops with any tool — always correct
                    }
                }
            }
        }
        boolean hasToolIcon = toolItem != null;

        String modName = resolveModName(mc, hitResult);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = mc.font;

        int screenWidth = mc.getWindow().getGuiScaledWidth();

        // Measure content area
        int nameRowWidth = (hasIcon ? ICON_SIZE + ICON_GAP : 0)
                + font.width(name)
                + (hasToolIcon ? ICON_GAP + ICON_SIZE : 0);
        // Icons are 16 pixels tall, so when either icon is present the row grows to at least 16
        // and the text is centred in it. With a 9-pixel line height the row is 16 and the text
        // sits (16-9)/2 = 3 pixels down.
        int nameRowHeight = (hasIcon || hasToolIcon) ? Math.max(ICON_SIZE, font.lineHeight) : font.lineHeight;
        final float MOD_SCALE = 0.75f;
        // The mod line is drawn at 75% scale, so its width and height are measured scaled and
        // truncated to ints. A 9-pixel line height gives a 6-pixel row.
        int modTextWidth = (int) (font.width(modName) * MOD_SCALE);
        int modRowHeight = (int) (font.lineHeight * MOD_SCALE);

        // Health row dimensions (hearts, 10 per row)
        int slotsToShow = 0;
        int heartRowWidth = 0;
        int heartRowHeight = 0;
        if (hasHealth) {
            // One slot per 2 HP, rounded up so an odd maximum shows a final half slot. Max 20
            // gives 10 slots in one row (70x7). Max 21 gives 11 slots over two rows. Max 300 gives
            // 150, capped to 20 slots over two rows (70x14). Because maxHealth is above zero,
            // slotsToShow is at least 1 and the (n - 1) gap terms never go negative.
            int maxSlots = (int) Math.ceil(health.maxHealth() / 2.0f);
            slotsToShow = Math.min(maxSlots, MAX_HEART_SLOTS);
            int heartCols = Math.min(slotsToShow, HEARTS_PER_ROW);
            int heartRows = (slotsToShow + HEARTS_PER_ROW - 1) / HEARTS_PER_ROW;
            heartRowWidth = heartCols * HEART_SIZE + (heartCols - 1) * HEART_GAP;
            heartRowHeight = heartRows * HEART_SIZE + (heartRows - 1) * HEART_GAP;
        }

        // Content box: hearts sized to max row; centered
        int totalWidth = Math.max(nameRowWidth, Math.max(modTextWidth, heartRowWidth));
        // The box is as wide as its widest row and stacks the name row, the hearts if present, and
        // the mod row with 3-pixel gaps. For example, rows of 16, 7 and 6 give 16+3+7+3+6 = 35.
        int totalHeight = nameRowHeight + (hasHealth ? ROW_GAP + heartRowHeight : 0) + ROW_GAP + modRowHeight;

        // Centres the content horizontally. The background then reaches PADDING_X and PADDING_Y
        // beyond it on each side.
        int startX = (screenWidth - totalWidth) / 2;
        int y = Y_OFFSET;

        // Background
        guiGraphics.fill(
                startX - PADDING_X, y - PADDING_Y,
                startX + totalWidth + PADDING_X, y + totalHeight + PADDING_Y,
                BG_COLOR
        );

        // Block or entity icon
        if (hasIcon) {
            int iconY = y + (nameRowHeight - ICON_SIZE) / 2;
            try {
                // A thrown exception loses only the icon. The name, tool icon, hearts and mod line
                // still draw, and the space reserved for the icon stays empty.
                iconRenderer.render(guiGraphics, startX, iconY);
            } catch (Exception ignored) {
                // Icon rendering failed — drop the icon silently
            }
        }

        // Item/block/entity name
        int textX = startX + (hasIcon ? ICON_SIZE + ICON_GAP : 0);
        int textY = y + (nameRowHeight - font.lineHeight) / 2;
        guiGraphics.drawString(font, name, textX, textY, TEXT_COLOR, true);

        // Tool requirement icon
        if (hasToolIcon) {
            // Right-aligns the tool icon to the end of the measured name row, after the name text
            // and its gap.
            int toolX = startX + nameRowWidth - ICON_SIZE;
            int toolY = y + (nameRowHeight - ICON_SIZE) / 2;
            guiGraphics.renderItem(new ItemStack(toolItem), toolX, toolY);

            if (indicator != null) {
                guiGraphics.pose().pushPose();
                // Moves the indicator forward in depth so it draws over the item just rendered.
                // popPose restores the matrix for the drawing that follows.
                guiGraphics.pose().translate(0.0f, 0.0f, 200.0f);
                if (indicator) {
                    // Dark bg in the bottom-right corner, draw ✓
                    guiGraphics.fill(toolX + 8, toolY + 8, toolX + 17, toolY + 14, 0xCC000000);
                    // The tick spans 6x4 pixels from this origin, inside the 9x6 dark patch filled
                    // above.
                    drawCheckmark(guiGraphics, toolX + 9, toolY + 9);
                } else {
                    // Dark bg in the bottom-right quadrant, draw ✗ as 6x6 pixel cross
                    guiGraphics.fill(toolX + 8, toolY + 8, toolX + 16, toolY + 16, 0xCC000000);
                    drawRedX(guiGraphics, toolX + 9, toolY + 9);
                }
                guiGraphics.pose().popPose();
            }
        }

        // Hearts row — one heart per 2 HP, scaled proportionally when more than MAX_HEART_SLOTS would be needed
        if (hasHealth) {
            // Recomputes the uncapped slot count. Past 20 slots each heart stands for a share of
            // max health instead of 2 HP. For example, 150 of 300 HP across 20 slots fills 10
            // hearts, while without the cap 7 HP fills 3.5.
            boolean proportional = (int) Math.ceil(health.maxHealth() / 2.0f) > MAX_HEART_SLOTS;
            float fillHearts = proportional
                    ? (health.health() / health.maxHealth()) * slotsToShow
                    : health.health() / 2.0f;
            // Truncation gives the whole hearts. For example, 7 HP gives 3.5, which is 3 full
            // hearts plus a half heart in slot 3.
            int fullSlots = (int) fillHearts;
            // A remainder of at least one half draws a half heart. Smaller remainders draw
            // nothing, so 0.3 hearts left shows an empty container.
            boolean hasHalf = (fillHearts - fullSlots) >= 0.5f;

            // Hearts are centred in the box when another row is wider, and they start just below
            // the name row.
            int heartsX = startX + (totalWidth - heartRowWidth) / 2;
            int heartsY = y + nameRowHeight + ROW_GAP;

            // Every slot gets a container first, so lost health shows as empty containers. Full
            // and half sprites are drawn over it.
            for (int slot = 0; slot < slotsToShow; slot++) {
                int col = slot % HEARTS_PER_ROW;
                int row = slot / HEARTS_PER_ROW;
                int hx = heartsX + col * (HEART_SIZE + HEART_GAP);
                int hy = heartsY + row * (HEART_SIZE + HEART_GAP);
                guiGraphics.blitSprite(HEART_CONTAINER, hx, hy, HEART_SIZE, HEART_SIZE);
                if (slot < fullSlots) {
                    guiGraphics.blitSprite(HEART_FULL, hx, hy, HEART_SIZE, HEART_SIZE);
                } else if (slot == fullSlots && hasHalf) {
                    guiGraphics.blitSprite(HEART_HALF, hx, hy, HEART_SIZE, HEART_SIZE);
                }
            }
        }

        // Mod name row (smaller + dimmer)
        int modY = y + nameRowHeight + (hasHealth ? ROW_GAP + heartRowHeight : 0) + ROW_GAP;
        guiGraphics.pose().pushPose();
        // Translates to the centred position, then scales, so text drawn at 0,0 lands there
        // shrunk. The push and pop keep the scale out of later GUI drawing.
        guiGraphics.pose().translate(startX + (totalWidth - modTextWidth) / 2f, modY, 0.0f);
        guiGraphics.pose().scale(MOD_SCALE, MOD_SCALE, 1f);
        guiGraphics.drawString(font, modName, 0, 0, 0xAAAAAA, true);
        guiGraphics.pose().popPose();
    }

    /**
     * Maps a block to the lowest-tier tool that should mine it, checking mineable tags in a fixed
     * order. A block in several tags reports the first match: pickaxe, then axe, shovel and hoe.
     * Sword-efficient blocks have no tier and always give a wooden sword, and null means no known
     * tool.
     */
    private static Item requiredToolItem(BlockState state) {
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            return tieredTool(state, Items.WOODEN_PICKAXE, Items.STONE_PICKAXE, Items.IRON_PICKAXE, Items.DIAMOND_PICKAXE);
        } else if (state.is(BlockTags.MINEABLE_WITH_AXE)) {
            return tieredTool(state, Items.WOODEN_AXE, Items.STONE_AXE, Items.IRON_AXE, Items.DIAMOND_AXE);
        } else if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
            return tieredTool(state, Items.WOODEN_SHOVEL, Items.STONE_SHOVEL, Items.IRON_SHOVEL, Items.DIAMOND_SHOVEL);
        } else if (state.is(BlockTags.MINEABLE_WITH_HOE)) {
            return tieredTool(state, Items.WOODEN_HOE, Items.STONE_HOE, Items.IRON_HOE, Items.DIAMOND_HOE);
        } else if (state.is(BlockTags.SWORD_EFFICIENT)) {
            return Items.WOODEN_SWORD;
        }
        return null;
    }

    /**
     * Checks the highest requirement first, so a block tagged for both diamond and iron tools
     * reports diamond. Blocks without a tier tag fall back to the wooden tool.
     */
    private static Item tieredTool(BlockState state, Item wood, Item stone, Item iron, Item diamond) {
        if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) return diamond;
        if (state.is(BlockTags.NEEDS_IRON_TOOL)) return iron;
        if (state.is(BlockTags.NEEDS_STONE_TOOL)) return stone;
        return wood;
    }

    /**
     * Compares only the tool family of the main-hand stack with the family of the required item,
     * not its tier. For example, a required iron pickaxe is satisfied here by anything in the
     * pickaxes tag. Items outside the five families return false.
     */
    private static boolean isHoldingCorrectTool(Minecraft mc, Item requiredItem) {
        ItemStack held = mc.player.getMainHandItem();
        if (requiredItem == Items.WOODEN_PICKAXE || requiredItem == Items.STONE_PICKAXE
            || requiredItem == Items.IRON_PICKAXE || requiredItem == Items.DIAMOND_PICKAXE
            || requiredItem == Items.GOLDEN_PICKAXE || requiredItem == Items.NETHERITE_PICKAXE) {
            return held.is(ItemTags.PICKAXES);
        } else if (requiredItem == Items.WOODEN_AXE || requiredItem == Items.STONE_AXE
            || requiredItem == Items.IRON_AXE || requiredItem == Items.DIAMOND_AXE
            || requiredItem == Items.GOLDEN_AXE || requiredItem == Items.NETHERITE_AXE) {
            return held.is(ItemTags.AXES);
        } else if (requiredItem == Items.WOODEN_SHOVEL || requiredItem == Items.STONE_SHOVEL
            || requiredItem == Items.IRON_SHOVEL || requiredItem == Items.DIAMOND_SHOVEL
            || requiredItem == Items.GOLDEN_SHOVEL || requiredItem == Items.NETHERITE_SHOVEL) {
            return held.is(ItemTags.SHOVELS);
        } else if (requiredItem == Items.WOODEN_HOE || requiredItem == Items.STONE_HOE
            || requiredItem == Items.IRON_HOE || requiredItem == Items.DIAMOND_HOE
            || requiredItem == Items.GOLDEN_HOE || requiredItem == Items.NETHERITE_HOE) {
            return held.is(ItemTags.HOES);
        } else if (requiredItem == Items.WOODEN_SWORD || requiredItem == Items.STONE_SWORD
            || requiredItem == Items.IRON_SWORD || requiredItem == Items.DIAMOND_SWORD
            || requiredItem == Items.GOLDEN_SWORD || requiredItem == Items.NETHERITE_SWORD) {
            return held.is(ItemTags.SWORDS);
        }
        return false;
    }

    /**
     * Six 1-pixel steps form a tick whose low point is at y+3 and whose tip is at y, so it fits a
     * 6x4 area.
     */
    private static void drawCheckmark(GuiGraphics gg, int x, int y) {
        int c = 0xFF55DD55;
        gg.fill(x,     y + 2, x + 1, y + 3, c); // pixel 1
        gg.fill(x + 1, y + 3, x + 2, y + 4, c); // pixel 2
        gg.fill(x + 2, y + 3, x + 3, y + 4, c); // pixel 3 (valley)
        gg.fill(x + 3, y + 2, x + 4, y + 3, c); // pixel 4
        gg.fill(x + 4, y + 1, x + 5, y + 2, c); // pixel 5
        gg.fill(x + 5, y,     x + 6, y + 1, c); // pixel 6 (tip)
    }

    /**
     * Draws both diagonals of a 6x6 square, six pixels each. The first six fills run top-left to
     * bottom-right and the rest run top-right to bottom-left.
     */
    private static void drawRedX(GuiGraphics gg, int x, int y) {
        int c = 0xFFDD3333;
        gg.fill(x,     y,     x + 1, y + 1, c);
        gg.fill(x + 1, y + 1, x + 2, y + 2, c);
        gg.fill(x + 2, y + 2, x + 3, y + 3, c);
        gg.fill(x + 3, y + 3, x + 4, y + 4, c);
        gg.fill(x + 4, y + 4, x + 5, y + 5, c);
        gg.fill(x + 5, y + 5, x + 6, y + 6, c);
        gg.fill(x + 5, y,     x + 6, y + 1, c);
        gg.fill(x + 4, y + 1, x + 5, y + 2, c);
        gg.fill(x + 3, y + 2, x + 4, y + 3, c);
        gg.fill(x + 2, y + 3, x + 3, y + 4, c);
        gg.fill(x + 1, y + 4, x + 2, y + 5, c);
        gg.fill(x,     y + 5, x + 1, y + 6, c);
    }

    /**
     * Blocks are named from their block rather than an item, and entities go through the fallback
     * chain below. Any other hit type yields null, which suppresses the panel.
     */
    private static Component resolveName(Minecraft mc, HitResult hitResult) {
        return switch (hitResult.getType()) {
            case BLOCK -> {
                BlockHitResult blockHit = (BlockHitResult) hitResult;
                BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
                yield state.getBlock().getName();
            }
            case ENTITY -> {
                EntityHitResult entityHit = (EntityHitResult) hitResult;
                yield resolveEntityName(entityHit.getEntity());
            }
            default -> null;
        };
    }

    /**
     * A display name counts as unresolved when it is blank, contains ??? or still starts with
     * entity. The fallbacks are then tried in order: the reflective lookup, the entity type's
     * registry path, and the last dot-separated part of the description id. Each is formatted so
     * that, for example, iron_golem becomes Iron Golem, and the raw name is returned if all of
     * them fail.
     */
    private static Component resolveEntityName(Entity entity) {
        Component name = entity.getDisplayName();
        String text = name.getString();
        boolean unresolved = text.contains("???") || text.isBlank() || text.startsWith("entity.");
        if (!unresolved) return name;

        String reflected = tryReflectiveName(entity);
        if (reflected != null) return Component.literal(reflected);

        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (id != null) return Component.literal(formatRegistryPath(id.getPath()));

        String[] parts = entity.getType().getDescriptionId().split("\\.");
        if (parts.length >= 3) return Component.literal(formatRegistryPath(parts[parts.length - 1]));

        return name;
    }

    /**
     * Calls a fixed chain of public no-argument methods, first on the entity and then getSpecies
     * on its result, and returns null if either step is missing or returns null. Component results
     * are preferred. Otherwise the first usable string from getName, getIdentifier or getId is
     * taken, with everything up to the last colon removed, so ns:some_name becomes Some Name.
     * Every reflective failure is swallowed, so ordinary entities get null.
     */
    private static String tryReflectiveName(Entity entity) {
        try {
            Method getPokemon = entity.getClass().getMethod("getPokemon");
            Object pokemon = getPokemon.invoke(entity);
            if (pokemon == null) return null;

            Method getSpecies = pokemon.getClass().getMethod("getSpecies");
            Object species = getSpecies.invoke(pokemon);
            if (species == null) return null;

            for (String methodName : new String[]{"getDisplayName", "translatedName"}) {
                try {
                    Object result = species.getClass().getMethod(methodName).invoke(species);
                    if (result instanceof Component comp) {
                        String s = comp.getString();
                        if (!s.isBlank() && !s.contains("???")) return s;
                    }
                } catch (Exception ignored) {}
            }

            for (String methodName : new String[]{"getName", "getIdentifier", "getId"}) {
                try {
                    Object result = species.getClass().getMethod(methodName).invoke(species);
                    String s = result != null ? result.toString() : null;
                    if (s != null && !s.isBlank() && !s.contains("???")) {
                        if (s.contains(":")) s = s.substring(s.lastIndexOf(':') + 1);
                        return formatRegistryPath(s);
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Only living entities give health. A non-positive maximum is rejected so the heart maths
     * never divides by zero.
     */
    private static HealthInfo resolveHealth(HitResult hitResult) {
        if (hitResult.getType() != HitResult.Type.ENTITY) return null;
        Entity entity = ((EntityHitResult) hitResult).getEntity();
        if (!(entity instanceof LivingEntity living)) return null;
        float max = living.getMaxHealth();
        if (max <= 0) return null;
        return new HealthInfo(living.getHealth(), max);
    }

    /**
     * Takes the namespace from the registry id of the block or entity type, and falls back to
     * minecraft when no id is found.
     */
    private static String resolveModName(Minecraft mc, HitResult hitResult) {
        String namespace = null;
        if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
            if (id != null) namespace = id.getNamespace();
        } else if (hitResult.getType() == HitResult.Type.ENTITY) {
            Entity entity = ((EntityHitResult) hitResult).getEntity();
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
            if (id != null) namespace = id.getNamespace();
        }
        return modNameFromNamespace(namespace != null ? namespace : "minecraft");
    }

    /**
     * minecraft is special-cased. Any other namespace uses the loaded mod's display name, or the
     * namespace formatted as words if no mod has that id, so my_mod becomes My Mod.
     */
    private static String modNameFromNamespace(String namespace) {
        if ("minecraft".equals(namespace)) return "Minecraft";
        return ModList.get().getModContainerById(namespace)
                .map(c -> c.getModInfo().getDisplayName())
                .orElse(formatRegistryPath(namespace));
    }

    /**
     * Splits on underscores and capitalises the first letter of each word, skipping empty pieces
     * so doubled or edge underscores add no spaces. iron_golem gives Iron Golem, and an empty path
     * gives an empty string.
     */
    private static String formatRegistryPath(String path) {
        String[] words = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) continue;
            if (!sb.isEmpty()) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0)));
            sb.append(word.substring(1));
        }
        return sb.toString();
    }

    /**
     * Blocks whose asItem is air get no icon. The item stack is built once here and captured, so
     * the lambda only draws.
     */
    private static IconRenderer resolveIconRenderer(Minecraft mc, HitResult hitResult) {
        if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            Item item = state.getBlock().asItem();
            if (item == Items.AIR) return null;
            ItemStack stack = new ItemStack(item);
            return (gg, x, y) -> gg.renderItem(stack, x, y);
        }
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            Entity entity = ((EntityHitResult) hitResult).getEntity();
            // Players are matched before the general living-entity case because they are living
            // entities too. Non-living entities get no icon.
            if (entity instanceof AbstractClientPlayer player) {
                return (gg, x, y) -> renderPlayerFace(gg, player, x, y);
            }
            if (entity instanceof LivingEntity living) {
                return (gg, x, y) -> renderEntityPortrait(gg, living, x, y);
            }
        }
        return null;
    }

    /**
     * Scales the 8x8 face region of the 64x64 skin texture up to the 16-pixel icon, then draws the
     * hat layer over it in the same place.
     */
    private static void renderPlayerFace(GuiGraphics guiGraphics, AbstractClientPlayer player, int x, int y) {
        var skin = player.getSkin().texture();
        // Base face: blit(atlas, dstX, dstY, dstW, dstH, srcU, srcV, srcW, srcH, texW, texH)
        guiGraphics.blit(skin, x, y, ICON_SIZE, ICON_SIZE, 8.0f, 8.0f, 8, 8, 64, 64);
        // Helmet overlay
        guiGraphics.blit(skin, x, y, ICON_SIZE, ICON_SIZE, 40.0f, 8.0f, 8, 8, 64, 64);
    }

    /**
     * Turns off the entity's custom-name visibility while drawing and restores the earlier value
     * in finally, even if rendering throws. Passing the box centre as the mouse position makes the
     * look offsets zero, so the entity faces straight out, and 10 is the render scale.
     */
    private static void renderEntityPortrait(GuiGraphics guiGraphics, LivingEntity entity, int x, int y) {
        boolean wasVisible = entity.isCustomNameVisible();
        entity.setCustomNameVisible(false);
        try {
            float cx = x + ICON_SIZE / 2f;
            float cy = y + ICON_SIZE / 2f;
            InventoryScreen.renderEntityInInventoryFollowsMouse(
                    guiGraphics, x, y, x + ICON_SIZE, y + ICON_SIZE,
                    10, 0.0f, cx, cy, entity
            );
        } finally {
            entity.setCustomNameVisible(wasVisible);
        }
    }
}
