// Stand-in for the game's client: the state that the HUD reads, set by the host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    /**
     * Built when the class loads, so getInstance never gives null, unlike the game's, which is set
     * at startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public AbstractClientPlayer player;
    public ClientLevel level;
    public Screen screen;
    public HitResult hitResult;
    public final Font font = new Font();
    public final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    public final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public Window getWindow() {
        return window;
    }
}
