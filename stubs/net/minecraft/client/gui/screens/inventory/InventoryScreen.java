// Stand-in for the game's InventoryScreen: its entity portrait is recorded, not rendered.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen extends Screen {

    public static void renderEntityInInventoryFollowsMouse(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2,
                                                           int scale, float yOffset, float mouseX, float mouseY,
                                                           LivingEntity entity) {
        // Draws nothing, unlike the game; records the type's id, else its description id.
        Object id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        guiGraphics.lines.add(String.format("entity %s in %d,%d %d,%d scale %d",
                id != null ? id : entity.getType().getDescriptionId(), x1, y1, x2, y2, scale));
    }
}
