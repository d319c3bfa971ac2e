package com.example.lookingatmod;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(LookingAtMod.MODID)
public class LookingAtMod {

    public static final String MODID = "yalam";

    /**
     * Constructor stays empty on purpose. HUD handlers attach to the game bus through the
     * HudOverlay annotation, not through this mod bus.
     */
    public LookingAtMod(IEventBus modEventBus) {
        // Event registration is handled by @EventBusSubscriber on HudOverlay
    }
}
