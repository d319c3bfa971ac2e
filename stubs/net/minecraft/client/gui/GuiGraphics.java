// Stand-in for the game's GuiGraphics: renders nothing, but records one line for each draw call
// in `lines`, which the host reads.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /**
     * Unlike the game's GuiGraphics, which renders, this stub draws nothing and only adds one line
     * here per call.
     */
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" at %d,%d #%08X%s", text, x, y, color, shadow ? " shadow" : ""));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        lines.add(String.format("item %s at %d,%d", BuiltInRegistries.ITEM.getKey(stack.item), x, y));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        lines.add(String.format("sprite %s at %d,%d size %dx%d", sprite, x, y, width, height));
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height,
                     float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        lines.add(String.format("texture %s at %d,%d size %dx%d from %.0f,%.0f size %dx%d of %dx%d",
                texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight));
    }
}
