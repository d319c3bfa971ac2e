// Stand-in for the game's window: only its width in GUI pixels.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; the game derives it from the window size and GUI scale.
     */
    public int guiScaledWidth = 427;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }
}
