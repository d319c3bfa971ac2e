// Stand-in for the game's debug overlay (F3): only whether it is up.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    public boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }
}
